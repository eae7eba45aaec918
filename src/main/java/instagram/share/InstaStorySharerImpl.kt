/*
 * Shares an image to the Instagram story screen once the host view is available. It copies the
 * image to a fixed-name file in the same directory and exposes that copy through a FileProvider
 * URI. It then builds the story intent, grants Instagram read access and starts the intent.
 */
package instagram.share

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.dialogs.HostPresenter
import app.navigation.Navigator
import app.platform.PackageChecker
import java.io.File

class InstaStorySharerImpl(
    private val context: Context,
    private val packageDetector: PackageChecker,
    private val np: HostPresenter
) : InstaStorySharer {

    override fun isSupported() = packageDetector.isPackageInstalled(INSTAGRAM_PACKAGE_ID)

    override fun shareStory(metadata: ShareInstaStoryMetadata) = np.whenAvailable { view ->
        val activity = view.activity
        val tempFile = File(File(metadata.imageFilePath).parent, TEMP_FILE_NAME)
        // The copy overwrites any earlier temp.jpg in that directory, so repeated shares reuse one
        // file.
        File(metadata.imageFilePath).copyTo(tempFile, overwrite = true)

        val fileUri = FileProvider.getUriForFile(activity, "${activity.packageName}.$FILE_PROVIDER_EXTENSION", tempFile)

        val intent = Navigator.create(activity).instagramStoryIntent(
            metadata.attributeLink,
            fileUri,
            metadata.topColorHex,
            metadata.bottomColorHex
        )
        // Read access is granted to the Instagram package so it can open the content URI.
        context.grantUriPermission(INSTAGRAM_PACKAGE_ID, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // If no activity resolves the intent, nothing is started and no error is raised.
        activity.packageManager.resolveActivity(intent, 0)?.let { activity.startActivity(intent) }
    }

    companion object {

        private const val INSTAGRAM_PACKAGE_ID = "com.instagram.android"

        private const val TEMP_FILE_NAME = "temp.jpg"

        private const val FILE_PROVIDER_EXTENSION = "fileprovider"
    }
}
