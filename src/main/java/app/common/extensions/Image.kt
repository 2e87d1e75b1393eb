package app.common.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Loads the image at url into this view with Glide. placeholder shows while loading, failure when
 * the load fails and fallback when url is null; each one missing falls back to placeholder, as
 * Glide does. onSuccess or onFailed runs once the load has ended.
 */
fun ImageView.loadImage(
    url: String?,
    placeholder: Int? = null,
    failure: Int? = null,
    fallback: Int? = null,
    requestOptions: RequestOptions? = null,
    onSuccess: () -> Unit = {},
    onFailed: () -> Unit = {},
) {
    var request = Glide.with(this).load(url)
    if (requestOptions != null) request = request.apply(requestOptions)
    if (placeholder != null) request = request.placeholder(placeholder)
    if (failure != null) request = request.error(failure)
    if (fallback != null) request = request.fallback(fallback)
    request
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onFailed()
                // false lets Glide show the error or placeholder drawable.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                return false
            }
        })
        .into(this)
}
