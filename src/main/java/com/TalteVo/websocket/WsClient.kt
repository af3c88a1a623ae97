/*
 * Keeps one shared WebSocket to Constants.AI_SOCKET_URL, sends recorded voice bytes over it and
 * plays binary replies as PCM audio. connect() opens the socket and stores it in wsClient; its
 * listener logs each event and passes every binary frame to getAudio. getAudio splits a frame on
 * "?!" markers and streams the pieces into a new AudioTrack, releasing the previous track first.
 * sendVoice uses the stored socket, so connect() must run before it.
 */
package com.TalteVo.websocket

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import com.TalteVo.utils.Constants
import java.nio.charset.Charset
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.encode
import okio.ByteString.Companion.toByteString

/**
 * The private constructor and the eagerly created companion instance make getInstance() return the
 * same client on every call.
 */
class WsClient private constructor() {
    companion object {
        private val instance: WsClient = WsClient()

        fun getInstance(): WsClient = instance

    }

    private val wsHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.build()
    }
    private var audioPlayer: MediaPlayer? = null
    private var currentTrack: AudioTrack? = null

   lateinit var wsClient: WebSocket
       private set

     fun connect(){
         audioPlayer?.release()
         audioPlayer = MediaPlayer()
         val request = Request.Builder()
                .url(Constants.AI_SOCKET_URL)
                .build()
            val webSocket = wsHttpClient.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    Log.d("WS", "onOpen $response")

                }



                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    Log.d("WS", "onMessage1 $text")
                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    super.onMessage(webSocket, bytes)
                    Log.d("WS", "onMessage2 $bytes")


                    getAudio(bytes)
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosing(webSocket, code, reason)
                    Log.d("WS", "onClosing $code $reason")
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosed(webSocket, code, reason)
                    Log.d("WS", "onClosed  $code $reason")

                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    Log.d("WS", "onFailure $response")
                    Log.d("WS", "onFailure ${t.message}")
                }
            })
            // Set only after newWebSocket returns, so sendVoice works once connect() has finished;
            // reading it before any connect() throws UninitializedPropertyAccessException.
            wsClient =webSocket
    }

    fun getAudio(bytes:ByteString){
       // Frames that do not begin with the bytes of "RIFF" in the default charset are dropped
       // without playing anything.
       if (bytes.startsWith(
                       "RIFF".encode(
                               Charset.defaultCharset()
                       )
               ).not()
       ){
           return
       }

        val len = bytes.size
        // 记录 "?!" 分隔符的位置
        val index = ArrayList<Int>()
        var start = 0
       while (start < len){
           val indexOf =  bytes.indexOf("?!".encode(Charset.defaultCharset()),start)
           if (indexOf == -1){
               break
           }
           index.add(indexOf)
           start = indexOf+2
       }
       val pieces = ArrayList<ByteArray>()

       val byteArray  = bytes.toByteArray()
       var begin = 0
       // Each piece runs from the end of the previous marker up to the next marker. Bytes after
       // the last marker are never added, and a frame with no marker gives no pieces. Example:
       // "RIFFaa?!bb?!cc" is 14 bytes with markers at 6 and 10. It yields the pieces "RIFFaa" and
       // "bb", and "cc" is skipped.
       for (next in index){
           val end = next
           val piece  = byteArray.copyOfRange(begin , end )
           pieces.add(piece)
           begin = end+2
           if (begin >= len){
               break
           }
       }

       val fmt = AudioFormat.ENCODING_PCM_16BIT
       val sampleRate = 44100
       val streamType = AudioManager.STREAM_MUSIC
       val offset = 0
       val channelConfig = AudioFormat.CHANNEL_OUT_MONO
       val mode = AudioTrack.MODE_STREAM

       val minBufferSize = AudioTrack.getMinBufferSize(
               sampleRate, channelConfig,
               fmt

       )

       // AudioTrack参数分别是：音频流类型，采样率（严格对应录制的采样率），通道，
       // 采样的精度，AudioTrack的缓冲区大小，播放模式，也就是一次性读取还是多次读取
       currentTrack?.release()
       val audioTrack = AudioTrack(
               streamType, sampleRate,
               channelConfig,
               fmt,
               minBufferSize, mode
       )
       currentTrack = audioTrack

       // PlaybackParams needs API 23. On those devices playback is slowed to 0.9 times normal
       // speed, and older devices play at normal speed.
       if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M ){

               audioTrack.playbackParams = audioTrack.playbackParams.setSpeed(0.9f)

       }

       for(piece in pieces){
           audioTrack.write(piece, offset, piece.size)
           audioTrack.play()
       }


   }

    /**
     * A null array is ignored. Otherwise the whole array goes out as one binary frame on the
     * socket from connect().
     */
    fun sendVoice(voice: ByteArray?) {
        voice?.let {
            wsClient.send(it.toByteString(0,voice.size))
        }

    }

}
