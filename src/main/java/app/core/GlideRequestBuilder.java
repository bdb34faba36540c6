/*
 * Subclass of b7.e_2 whose overrides call the inherited method and cast the result back to
 * GlideRequestBuilder, so chained calls keep this type. Most overrides go to the super method of
 * the same name. B instead goes to super.z with true, clone goes to super.d_5, and l sets the
 * inherited h0 field instead of calling super.
 */
package app.core;

public final class GlideRequestBuilder extends b7.e_2 {
	@Override
	public final b7.a_2 B(s6.h_2 transformation) {
		// The cast throws ClassCastException if super.z returns something that is not a
		// GlideRequestBuilder; the same holds for every cast below.
		return (GlideRequestBuilder) super.z(transformation, true);
	}
	@Override
	public final b7.a_2 D() {
		return (GlideRequestBuilder) super.D();
	}
	@Override
	public final GlideRequestBuilder a(b7.a_2<?> options) {
		return (GlideRequestBuilder) super.a(options);
	}
	@Override
	public final b7.a_2 b() {
		return (GlideRequestBuilder) super.b();
	}
	@Override
	public final Object clone() {
		// clone and d_5 both end in super.d_5(), so the two give the same result.
		return (GlideRequestBuilder) super.d_5();
	}
	@Override
	public final b7.a_2 d_5() {
		return (GlideRequestBuilder) super.d_5();
	}
	@Override
	public final b7.a_2 e(Class cls) {
		return (GlideRequestBuilder) super.e(cls);
	}
	@Override
	public final b7.a_2 f(l6.l_2 cacheStrategy) {
		return (GlideRequestBuilder) super.f(cacheStrategy);
	}
	@Override
	public final b7.a_2 i(s6.j_2 downsample) {
		return (GlideRequestBuilder) super.i(downsample);
	}
	@Override
	public final b7.a_2 j() {
		return (GlideRequestBuilder) super.j();
	}
	@Override
	public final b7.a_2 l() {
		// Unlike its siblings this one does not call super.l; it only sets the inherited h0 flag
		// and returns the same instance.
		h0 = true;
		return this;
	}
	@Override
	public final b7.a_2 m() {
		return (GlideRequestBuilder) super.m();
	}
	@Override
	public final b7.a_2 n() {
		return (GlideRequestBuilder) super.n();
	}
	@Override
	public final b7.a_2 o() {
		return (GlideRequestBuilder) super.o();
	}
	@Override
	public final b7.a_2 s(int width, int height) {
		return (GlideRequestBuilder) super.s(width, height);
	}
	@Override
	public final b7.a_2 t() {
		return (GlideRequestBuilder) super.t();
	}
	@Override
	public final b7.a_2 u() {
		return (GlideRequestBuilder) super.u();
	}
	@Override
	public final b7.a_2 w(i6.g_2 option, Object value) {
		return (GlideRequestBuilder) super.w(option, value);
	}
	@Override
	public final b7.a_2 x(e7.b_2 signature) {
		return (GlideRequestBuilder) super.x(signature);
	}
	/**
	 * Passes the flag on as given.
	 */
	@Override
	public final b7.a_2 y(boolean flag) {
		return (GlideRequestBuilder) super.y(flag);
	}

}
