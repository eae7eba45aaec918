/*
 * Glide blur preset that passes fixed blur settings to BlurTransformation.
 */
package app.image3

import jp.wasabeef.glide.transformations.BlurTransformation

class DefaultBlurTransformation : BlurTransformation(
		4,
		64
)
