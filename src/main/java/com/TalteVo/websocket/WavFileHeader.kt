package com.TalteVo.websocket

/**
 * The fields of a 44-byte RIFF/WAVE header for PCM audio, in file order (written little-endian by
 * WavSendHelper). The header opens a stream whose length is not known yet, so the data chunk size is 0.
 */
class WavFileHeader(sampleRate: Int, channels: Int, bitsPerSample: Int) {
    val mSubChunk2Size: Int = 0
    val mChunkSize: Int = 36 + mSubChunk2Size
    val mFormat: String = "WAVE"
    val mSubChunk1ID: String = "fmt "
    val mSubChunk1Size: Int = 16
    val mAudioFormat: Short = 1
    val mNumChannel: Short = channels.toShort()
    val mSampleRate: Int = sampleRate
    val mByteRate: Int = sampleRate * channels * bitsPerSample / 8
    val mBlockAlign: Short = (channels * bitsPerSample / 8).toShort()
    val mBitsPerSample: Short = bitsPerSample.toShort()
    val mSubChunk2ID: String = "data"

    companion object {
        const val mChunkID = "RIFF"
    }
}
