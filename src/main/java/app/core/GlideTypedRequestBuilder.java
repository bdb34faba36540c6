/*
 * Typed builder subclass of the library's h_2 that overrides the inherited chain methods and casts
 * their results back to GlideTypedRequestBuilder. Most calls go to the super method of the same
 * name, with these exceptions. a and addRequest both go to super.F_2, clone and d_5 both go to
 * super.G_2, B goes to super.z with true, and y goes through onlyRetrieveFromCache to super.y. J
 * and K skip super and set the model fields themselves.
 */
package app.core;

import android.content.Context;

public final class GlideTypedRequestBuilder<TranscodeType> extends com.bumptech.glide.h_2 {
	public GlideTypedRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.i_2 requestManager, Class cls, Context context) {
		super(glide, requestManager, cls, context);
	}

	@Override
	public final b7.a_2 B(s6.h_2 transformation) {
		return (GlideTypedRequestBuilder) super.z(transformation, true);
	}
	@Override
	public final b7.a_2 D() {
		return (GlideTypedRequestBuilder) super.D();
	}
	@Override
	public final void E(b7.d_2 listener) {
		// Only forwards to super.E; unlike the chainable overrides it returns nothing.
		super.E(listener);
	}
	@Override
	public final com.bumptech.glide.h_2 F_2(b7.a_2 options) {
		return (GlideTypedRequestBuilder) super.F_2(options);
	}

	@Override
	public final com.bumptech.glide.h_2 G_2() {
		return (GlideTypedRequestBuilder) super.G_2();
	}

	@Override
	public final com.bumptech.glide.h_2 J(Object model) {
		// Stores the model in t0 and sets v0 without calling super.J, then returns this same
		// builder; any Object is accepted here, null included.
		this.t0 = model;
		v0 = true;
		return this;
	}

	@Override
	public final com.bumptech.glide.h_2 K(String model) {
		// Same steps as J for a String model, again without calling super.K.
		this.t0 = model;
		v0 = true;
		return this;
	}

	/**
	 * Public entry to the F_2 path for b7.e_2 options; it gives the same result as a(options)
	 * below.
	 */
	public final GlideTypedRequestBuilder addRequest(b7.e_2 requestOptions) {
		return (GlideTypedRequestBuilder) super.F_2(requestOptions);
	}
	@Override
	public final GlideTypedRequestBuilder<TranscodeType> f(l6.l_2 cacheStrategy) {
		return (GlideTypedRequestBuilder) super.f(cacheStrategy);
	}
	@Override
	public final GlideTypedRequestBuilder j() {
		return (GlideTypedRequestBuilder) super.j();
	}
	@Override
	public final GlideTypedRequestBuilder t() {
		return (GlideTypedRequestBuilder) super.t();
	}
	/**
	 * Passes the flag on as given, as y below does.
	 */
	public final GlideTypedRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
		return (GlideTypedRequestBuilder) super.y(flag);
	}



	@Override
	public final b7.a_2 a(b7.a_2 options) {
		// Goes to F_2 rather than super.a, so options merged here take the same path as
		// addRequest.
		return (GlideTypedRequestBuilder) super.F_2(options);
	}
	@Override
	public final Object clone() {
		// clone and d_5 share super.G_2, so both give the same result.
		return (GlideTypedRequestBuilder) super.G_2();
	}
	@Override
	public final b7.a_2 d_5() {
		return (GlideTypedRequestBuilder) super.G_2();
	}
	@Override
	public final b7.a_2 e(Class cls) {
		return (GlideTypedRequestBuilder) super.e(cls);
	}
	@Override
	public final b7.a_2 i(s6.j_2 downsample) {
		return (GlideTypedRequestBuilder) super.i(downsample);
	}

	@Override
	public final b7.a_2 m() {
		return (GlideTypedRequestBuilder) super.m();
	}
	@Override
	public final b7.a_2 n() {
		return (GlideTypedRequestBuilder) super.n();
	}
	@Override
	public final b7.a_2 o() {
		return (GlideTypedRequestBuilder) super.o();
	}
	@Override
	public final b7.a_2 s(int width, int height) {
		return (GlideTypedRequestBuilder) super.s(width, height);
	}
	@Override
	public final b7.a_2 u() {
		return (GlideTypedRequestBuilder) super.u();
	}
	@Override
	public final b7.a_2 w(i6.g_2 option, Object value) {
		return (GlideTypedRequestBuilder) super.w(option, value);
	}
	@Override
	public final b7.a_2 x(e7.b_2 signature) {
		return (GlideTypedRequestBuilder) super.x(signature);
	}
	/**
	 * Passes the flag on as given.
	 */
	@Override
	public final b7.a_2 y(boolean flag) {
		return this.onlyRetrieveFromCache(flag);
	}
}
