package app.image3

import app.transform.BlurTransformation

/**
 * Preset subclass that passes the fixed arguments 4 and 64.
 */
class DefaultBlurTransformation : BlurTransformation(
		4,
		64
)
