/*
 * Receives a changed volume factor, or a reset, for one VolumeType.
 */
package app.volume

interface VolumeListener {

  fun onVolumeChanged(type: VolumeType, percent: Float)

  fun onVolumeReset(type: VolumeType)
}
