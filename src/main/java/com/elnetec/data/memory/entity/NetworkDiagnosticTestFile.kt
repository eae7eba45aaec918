package com.elnetec.data.memory.entity

import com.google.gson.annotations.SerializedName

/**
 * This is a representation of the network diagnostic file.
 *
 * @property fileUrl url of the test file
 * @property md5 checksum of the file to verify the data integrity
 */
data class NetworkDiagnosticTestFile(
    @SerializedName("file") val fileUrl: String,
    @SerializedName("md5") val md5: String
)
