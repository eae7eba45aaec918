/*
 * Reads a version header, then parses the rest of the stream as a PackageFragment only when that
 * version is compatible.
 */
package gallalia

import proto.PackageFragment
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/**
 * Closes the stream in all cases, and returns a null fragment alongside the version when the
 * version is incompatible.
 */
fun InputStream.readFragment(): Pair<PackageFragment?, MetadataVersion> {
    use { stream ->
        val version = MetadataVersion.read(stream)
        var fragment: PackageFragment? = null

        if (version.isCompatible) {
            val registry = ExtensionRegistryLite.newInstance()
            AuthApiService.registerAllExtensions(registry)

            fragment = PackageFragment.parseFrom(stream, registry)
        }

        return fragment to version
    }
}
