/*
 * Subclass of the library's i_2 that makes the builders it creates, and the options it receives,
 * this app's own types. l creates GlideTypedRequestBuilder instances, asDrawable asks l for a
 * Drawable builder, and q wraps options of any other type in a GlideRequestBuilder before passing
 * them to super.q.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class GlideRequestManager extends com.bumptech.glide.i_2 {
	public GlideRequestManager(com.bumptech.glide.c_2 glide, y6.f_2 lifecycle, y6.k_2 treeNode, Context context) {
		super(glide, lifecycle, treeNode, context);
	}
	@Override
	public final com.bumptech.glide.h_2 l(Class cls) {
		// O and P fill the glide and context slots of the builder's constructor, and this manager
		// fills the request manager slot; each call returns a new builder.
		return new GlideTypedRequestBuilder<>(O, this, cls, P);
	}

	@Override
	public final com.bumptech.glide.h_2 m() {
		return (GlideTypedRequestBuilder) super.m();
	}
	@Override
	public final void q(b7.e_2 requestOptions) {
		if (requestOptions instanceof GlideRequestBuilder) {
			super.q(requestOptions);
		}
		else {
			// Wrap foreign options so the stored options are always of this app's type.
			super.q(((GlideRequestBuilder) (new GlideRequestBuilder()).a(requestOptions)));
		}
	}

	public final com.bumptech.glide.h_2 asDrawable() {
		return (GlideTypedRequestBuilder) this.l(Drawable.class);
	}
}
