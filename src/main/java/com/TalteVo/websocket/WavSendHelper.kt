/*
 * Records microphone audio as 44100 Hz mono 16-bit PCM, puts a WAV header built from WavFileHeader
 * in front of it, and sends the result as one binary message through WebsocketClient.
 * startRecording starts the recorder on an IO thread and keeps reading buffers until
 * recordLoopStop is set. finishRecording ends that loop and lets the data be sent with a trailing
 * "?!" marker, while stopRecording ends it and discards the data. release ends any loop and frees
 * the recorder for good.
 */
package com.TalteVo.websocket

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import com.TalteVo.eventbus.AiAudioEvent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.greenrobot.eventbus.EventBus

class WavSendHelper private constructor() {

    /**
     * Each pass of the read loop appends exactly this many bytes, so the recording grows in
     * bufferSize steps.
     */
    private val bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    private val audioRecorder = AudioRecord(MediaRecorder.AudioSource.MIC,
                                            44100,
                                            AudioFormat.CHANNEL_IN_MONO,
                                            AudioFormat.ENCODING_PCM_16BIT,
                                            bufferSize)             // 录音对象
    private var recordDisposable: Disposable? = null                // 录制订阅
    /**
     * It is volatile because the calling thread writes it while the recording loop on an IO thread
     * reads it.
     */
    @Volatile
    private var recordLoopStop = true                               // 录制循环停止标志
    private var releaseStop = false                                 // 释放标志
    private var stopRecord = false                                  // 停止录制标志

    companion object {
        val instance get() = WavSendHolder.instance
    }

    private object WavSendHolder {
        val instance = WavSendHelper()
    }

    /**
     * Ends the loop and sets releaseStop so that no data is sent; the recorder cannot be started
     * again afterwards.
     */
    fun release(){
        releaseStop = true
        recordLoopStop = true
        audioRecorder.stop()
        audioRecorder.release()
        recordDisposable?.dispose()
    }

    fun startRecording()
    {
        stopRecord = false
        recordLoopStop = false
        // The create block starts the recorder and emits once. The onNext handler below runs on
        // that same IO thread and holds it for the whole recording.
        recordDisposable = Observable.create { emitter: ObservableEmitter<Boolean> ->
            audioRecorder.startRecording()      // 开始录音
            emitter.onNext(true)
            emitter.onComplete()
        }
        .subscribeOn(Schedulers.io())
        .subscribe({
            // 生成wav文件头
            val wavHeaderInfo = WavFileHeader(44100, 1, 16)
            // 将wav文件头转换为字节数组
            var wavData = WavFileHeader.mChunkID.toByteArray()
            wavData = mergeByteArray(wavData, intToByteArray(wavHeaderInfo.mChunkSize))
            wavData = mergeByteArray(wavData, wavHeaderInfo.mFormat.toByteArray())
            wavData = mergeByteArray(wavData, wavHeaderInfo.mSubChunk1ID.toByteArray())
            wavData = mergeByteArray(wavData, intToByteArray(wavHeaderInfo.mSubChunk1Size))
            wavData = mergeByteArray(wavData, shortToByteArray(wavHeaderInfo.mAudioFormat))
            wavData = mergeByteArray(wavData, shortToByteArray(wavHeaderInfo.mNumChannel))
            wavData = mergeByteArray(wavData, intToByteArray(wavHeaderInfo.mSampleRate))
            wavData = mergeByteArray(wavData, intToByteArray(wavHeaderInfo.mByteRate))
            wavData = mergeByteArray(wavData, shortToByteArray(wavHeaderInfo.mBlockAlign))
            wavData = mergeByteArray(wavData, shortToByteArray(wavHeaderInfo.mBitsPerSample))
            wavData = mergeByteArray(wavData, wavHeaderInfo.mSubChunk2ID.toByteArray())
            wavData = mergeByteArray(wavData, intToByteArray(wavHeaderInfo.mSubChunk2Size))
            // 将wav数据转换为语音数据，然后发送到服务器
            while(!recordLoopStop){
                val audioData = ByteArray(bufferSize)
                audioRecorder.read(audioData, 0, bufferSize)
                wavData = mergeByteArray(wavData, audioData)
            }
            audioRecorder.stop() // 停止录制

            // 发送数据
            if(!releaseStop && !stopRecord) {
                val specialString = "?!".toByteArray()
                wavData = mergeByteArray(wavData, specialString)
                WebsocketClient.instance.sendVoice(wavData)
            }
        }, {
            Log.d(WavSendHolder::class.simpleName, "${it.message}")
            EventBus.getDefault().post(AiAudioEvent(-1))
        })
    }

    fun finishRecording(){
        recordLoopStop = true
    }

    fun stopRecording(){
        stopRecord = true
        recordLoopStop = true
    }

    private fun mergeByteArray(data: ByteArray, salt:ByteArray): ByteArray {
        val lenSum = data.size + salt.size
        val dataInspected = ByteArray(lenSum)
        System.arraycopy(data, 0, dataInspected, 0, data.size)
        System.arraycopy(salt, 0, dataInspected, data.size, salt.size)
        return dataInspected
    }

    /**
     * Writes little-endian, so 44100 (0xAC44) becomes the bytes 0x44, 0xAC, 0x00, 0x00.
     */
    private fun intToByteArray(data: Int): ByteArray {
        return ByteBuffer.allocate(Int.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(data).array()
    }

    /**
     * Writes two bytes little-endian, so 1 becomes 0x01, 0x00.
     */
    private fun shortToByteArray(data: Short): ByteArray {
        return ByteBuffer.allocate(Short.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN).putShort(data).array()
    }

}
