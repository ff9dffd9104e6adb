/*
 * Builds a new Glide RequestOptions on each call, with holder_drama_detail as the placeholder and
 * center-cropped images.
 */
package u1

import com.bumptech.glide.request.RequestOptions
import com.dorvaria.quan.videowzproject.R

class ImageOptions {

    fun defaults(): RequestOptions {
        return RequestOptions().placeholder(R.drawable.holder_drama_detail).centerCrop()
    }
}
