/*
 * Contract turning a CreatePlaylistParam into a Playlist through SingleBatch.
 */
package app.usecase

import app.batch.SingleBatch
import playlist.Playlist

interface ConfirmationFlow : SingleBatch<CreatePlaylistParam, Playlist>
