package com.TalteVo.websocket

/**
 * Header fields of a PCM WAV file, in file order after the "RIFF" id. The data length is not
 * known when a recording starts streaming, so both sizes are written for an empty data chunk.
 */
class WavFileHeader(sampleRate: Int, channels: Int, bitsPerSample: Int) {

    companion object {
        const val mChunkID = "RIFF"
    }

    var mSubChunk2Size: Int = 0
    var mChunkSize: Int = 36 + mSubChunk2Size
    val mFormat = "WAVE"
    val mSubChunk1ID = "fmt "
    val mSubChunk1Size = 16
    val mAudioFormat: Short = 1
    val mNumChannel: Short = channels.toShort()
    val mSampleRate = sampleRate
    val mByteRate = sampleRate * channels * bitsPerSample / 8
    val mBlockAlign: Short = (channels * bitsPerSample / 8).toShort()
    val mBitsPerSample: Short = bitsPerSample.toShort()
    val mSubChunk2ID = "data"
}
