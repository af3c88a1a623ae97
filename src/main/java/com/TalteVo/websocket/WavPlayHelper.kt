/*
 * Collects binary AI voice packets from the socket and, once the end marker arrives, joins them
 * into one WAV byte stream and plays it through a single AudioTrack. processAudio stores packets
 * in bytesList until one starts with endFlag. It then checks the first packet for the header flag,
 * splits every packet on the two-byte "?!" terminator and concatenates the pieces. The result is
 * written to a temporary file in the cache folder and streamed from that file into the player.
 * AiAudioEvent(1) is posted when playback starts and AiAudioEvent(-1) on every exit of the
 * playback branch. release stops the player for good and deletes the cache folder; after that
 * call, the copy and play loops in processAudio end at their next check.
 */
package com.TalteVo.websocket

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Build
import android.util.Log
import com.TalteVo.MyApplication
import com.TalteVo.eventbus.AiAudioEvent
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset
import okio.ByteString
import okio.ByteString.Companion.encode
import org.greenrobot.eventbus.EventBus

class WavPlayHelper private constructor() {

    private val mAudioPlayer : AudioTrack    // 音频播放对象
    private var releaseStop = false           // 释放标志
    /**
     * The player is fixed to 44100 Hz mono 16-bit PCM in streaming mode, using the smallest buffer
     * the device allows, so incoming audio must use that format to play at the right pitch.
     */
    init{
        // 创建AudioTrack对象
        val bufSize = AudioTrack.getMinBufferSize(
            44100,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        mAudioPlayer = AudioTrack(
            AudioManager.STREAM_MUSIC,
            44100,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufSize,
            AudioTrack.MODE_STREAM
        )
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            // This applies only on Android 6.0 (M) and later; older versions play at normal speed.
            mAudioPlayer.playbackParams = mAudioPlayer.playbackParams.setSpeed(0.9f)    // 语速设置
        }
    }

    /**
     * Holds the packets received since the last end marker, in arrival order; every exit of the
     * playback branch clears it.
     */
    private val bytesList = mutableListOf<ByteString>()
    private val endFlag = "stream_finished".encode(Charset.defaultCharset())                // AI语音流结束标志
    private val riffFlag = WavFileHeader.mChunkID.encode(Charset.defaultCharset())          // AI语音流起始标志
    private val cacheFolder = MyApplication.getContext().cacheDir.absolutePath + File.separator +"wav" + File.separator    // AI语音流缓存文件夹

    companion object {
        val instance get() = WavPlayHolder.instance
    }

    /**
     * The holder object defers creating the player until instance is first read.
     */
    private object WavPlayHolder {
        val instance = WavPlayHelper()
    }

    /**
     * releaseStop is set before the player stops so that any loop running in processAudio ends at
     * its next check. Folder deletion runs on an IO thread and only logs if it fails. The player
     * cannot be reused after this call.
     */
    fun release(){
        releaseStop = true
        mAudioPlayer.stop()
        mAudioPlayer.release()
        Observable.just(true)
            .subscribeOn(Schedulers.io())
            .subscribe (
                {
                    File(cacheFolder).deleteRecursively()  // 删除缓存文件夹内所有文件
                }, {
                    Log.d(WavPlayHolder::class.simpleName, "release ${it.message}")
                }
            )
    }

    /**
     * A packet that does not start with endFlag is only stored, and an end marker that arrives
     * with nothing stored is ignored. The method runs synchronously on the caller's thread, so the
     * whole write-and-play sequence finishes before the call returns.
     */
    fun processAudio(bytes: ByteString){
        // AI回答流结束，进行合成播放
        if(!bytes.startsWith(endFlag)) {
           bytesList.add(bytes)
        }
        else if(bytesList.isNotEmpty()){
            try {
                var isFirstPack = true          // 首个包标志（里面包含wav文件头信息）
                val splitArr = mutableListOf<ByteArray>()     // 消息包中会有拼接，要切割
                val specialString = "?!".encode(Charset.defaultCharset())
                for (byteString in bytesList) {
                    // 检验该包里面是否以wav文件头开始
                    if(isFirstPack){
                        // Only the first packet is checked; if it lacks the header flag, the whole
                        // batch is dropped and -1 is posted.
                        if(!byteString.startsWith(riffFlag)) {
                            bytesList.clear()
                            EventBus.getDefault().post(AiAudioEvent(-1))
                            return
                        }
                        isFirstPack = false
                    }
                    // 找到每个包里面的末尾的终止符，然后切割消息包
                    val byteArr = byteString.toByteArray()
                    // Records the offset of every "?!" in the packet. Jumping two bytes past each
                    // match keeps the search moving forward, and the search stops when indexOf
                    // returns -1.
                    val byteStart =  mutableListOf<Int>()
                    var index = 0
                    while (index < byteString.size){
                        index = byteString.indexOf(specialString, index)
                        if(index != -1){
                            byteStart.add(index)
                            index += 2
                        }
                        else{
                            break
                        }
                    }
                    // Keeps the bytes before each marker, starting just after the previous one.
                    // Example: packet AB?!CD?!E has markers at offsets 2 and 6, so AB and CD are
                    // kept, and the trailing E, with no marker after it, is not added.
                    var last = 0
                    for(i in byteStart){
                        val part = byteArr.copyOfRange(last, i)
                        splitArr.add(part)
                        last = i + 2
                        if(last >= byteString.size){
                            break
                        }
                    }
                }
                // 合并切割好的消息包
                var destByteArr = byteArrayOf()
                // Each merge copies the growing result into a new array, so the parts end up
                // joined in packet order.
                for(byteArr in splitArr){
                    destByteArr = mergeByteArray(destByteArr, byteArr)
                }
                // 将字节数组转为文件
                val folder = File(cacheFolder)
                if (!folder.exists() && !folder.mkdir()) {
                    EventBus.getDefault().post(AiAudioEvent(-1))
                    return
                }
                // The millisecond timestamp in the name keeps successive files apart.
                val destFile = File(folder.absolutePath, "audio_tmp${System.currentTimeMillis()}.wav")
                if(destFile.exists()){
                    destFile.delete()
                }
                else{
                    destFile.createNewFile()
                }
                val inputStream = ByteArrayInputStream(destByteArr)
                FileOutputStream(destFile).use { outputStream ->
                val dataBuffer = ByteArray(1024)
                var readNum: Int
                // The copy stops early if release sets releaseStop, which leaves a partial file.
                while (!releaseStop) {
                    readNum = inputStream.read(dataBuffer) // inputStream的内容赋值到dataBuffer中
                    if(readNum == -1){ // 读完，跳出while
                        break
                    }
                    outputStream.write(dataBuffer, 0, readNum) // destFile写入dataBuffer中的内容
                }
                }
                inputStream.close()
                // 再将文件转为字节数组，然后进行播放
                DataInputStream(FileInputStream(destFile)).use { wavStream ->
                isFirstPack = true      // 首个数据块标志
                // The file is read back in 1024-byte chunks, so the player gets the parts in the
                // same order they were joined.
                val wavBuffer = ByteArray(1024)
                while(!releaseStop){
                    val readNum = wavStream.read(wavBuffer, 0, wavBuffer.size)
                    if(readNum == -1){
                        break
                    }
                    // 首个数据块跳过44字节的wav文件头，从第45字节开始写入
                    val startByte = if(isFirstPack){
                        EventBus.getDefault().post(AiAudioEvent(1))
                        isFirstPack = false
                        44
                    } else{
                        0
                    }
                    mAudioPlayer.write(wavBuffer, startByte, readNum - startByte)
                    // play is called after each write, so output starts once the first chunk is
                    // queued.
                    mAudioPlayer.play()
                }
                }
                // After playback the temporary file is removed, -1 is posted, the player is
                // stopped and the stored packets are cleared for the next answer.
                destFile.delete()
                EventBus.getDefault().post(AiAudioEvent(-1))
                mAudioPlayer.stop()
                bytesList.clear()
            } catch (e: Exception) {
                Log.d(WavPlayHelper::class.simpleName, "error ${e.message}")
                bytesList.clear()
                EventBus.getDefault().post(AiAudioEvent(-1))
            }
        }
    }

    /**
     * Returns a new array holding data followed by salt; for example, sizes 3 and 2 give a 5-byte
     * result.
     */
    private fun mergeByteArray(data: ByteArray, salt:ByteArray): ByteArray {
        val lenSum = data.size + salt.size
        val dataInspected = ByteArray(lenSum)
        System.arraycopy(data, 0, dataInspected, 0, data.size)
        System.arraycopy(salt, 0, dataInspected, data.size, salt.size)
        return dataInspected
    }
}
