/*
 * Keeps one OkHttp WebSocket to the AI server and routes its traffic. Text messages starting with
 * "!?" are rebroadcast as a question intent, binary messages go to WavPlayHelper, and recorded
 * voice goes out through sendVoice. On failure it posts AiAudioEvent(-1) and reconnects after
 * three seconds unless disconnect has been called. connect must run before sendVoice or
 * disconnect, because wsClient is lateinit and reading it earlier throws.
 */
package com.TalteVo.websocket

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.TalteVo.MyApplication
import com.TalteVo.eventbus.AiAudioEvent
import com.TalteVo.utils.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.greenrobot.eventbus.EventBus

class WebsocketClient private constructor() {

    /**
     * OkHttp sends a ping every 10 seconds to keep the connection alive and to detect a dead link.
     */
    private val wsHttpClient = OkHttpClient.Builder().pingInterval(10, TimeUnit.SECONDS).build()
    private lateinit var wsClient: WebSocket
    private var disconnecting = false
    /**
     * Reconnect attempts are posted to the main thread.
     */
    private val reconnectHandler = Handler(Looper.getMainLooper())
    private val reconnectDelayMs = 3000L

    companion object{
        val instance get() = WsClientHolder.instance
    }

    private object WsClientHolder {
        val instance = WebsocketClient()
    }

    fun connect(){
        val request: Request = Request.Builder().url(Constants.AI_SOCKET_URL).build()
        // Each call opens a new socket with its own listener and replaces wsClient.
        val newWebSocket = wsHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                Log.d("WS", "onOpen $response")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                Log.d("WS", "onMessage1 $text")
                // Only texts with the "!?" prefix are forwarded, and the two prefix characters are
                // cut first, so "!?hello" broadcasts "hello".
                if(text.startsWith("!?")) {
                    val intent = Intent().apply {
                        action = "com.TalteVo.AI_QUESTION"
                        val newText = text.substring(2)
                        putExtra("question", newText)
                    }
                    MyApplication.getContext().sendBroadcast(intent)
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                Log.d("WS", "onMessage2 $bytes")
                // Every binary frame, including the end marker, is passed on in arrival order.
                WavPlayHelper.instance.processAudio(bytes)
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
                if(!disconnecting){
                    // The flag is checked again when the delay expires, so a disconnect made in
                    // the meantime cancels the retry.
                    reconnectHandler.postDelayed({ if(!disconnecting) connect() }, reconnectDelayMs)
                    EventBus.getDefault().post(AiAudioEvent(-1))
                }
            }
        })
        wsClient = newWebSocket
    }

    fun disconnect(){
        disconnecting = true
        // 1000 is the normal-closure code. disconnecting stays true afterwards, which also blocks
        // any reconnect from onFailure.
        wsClient.close(1000, "") // 正常关闭连接
    }

    fun sendVoice(voice: ByteArray?){
        // A null payload is ignored.
        if(voice != null) {
            wsClient.send(voice.toByteString(0, voice.size))
        }
    }
}
