/*
 * Sources whose volume factors VolumeMixer multiplies into the playback volume.
 */
package app.volume

enum class VolumeType {
  SNOOZE,
  ENDING_SAMPLE
}
