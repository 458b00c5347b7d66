/*
 * Holds at most one WebSocket to the current environment's base URL, opened on the shared network
 * client, as a process-wide singleton. connect opens it. The listener marks it connected on open,
 * and clears both fields on close or failure, so a later connect can open a new one.
 */
package com.sydatra.ssclubm.framework.websocket

import com.sydatra.mz.EnvironmentProvider
import com.sydatra.mz.NetworkService
import com.sydatra.mz.ServiceLocator
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** The app's socket to its server (server pushes); nothing to connect to while no server is set. */
class WebSocketManager private constructor() {
    companion object {
        private val INSTANCE = WebSocketManager()

        fun getInstance(): WebSocketManager = INSTANCE
    }

    @Volatile
    private var socket: WebSocket? = null

    @Volatile
    private var connected = false

    fun isConnected(): Boolean = connected

    @Synchronized
    fun connect() {
        val baseUrl = ServiceLocator.get(EnvironmentProvider::class.java)?.currentEnvConfig?.baseUrl
        val client = ServiceLocator.get(NetworkService::class.java)?.client
        // Returns without change while a socket exists or while the base URL or client is missing;
        // @Synchronized keeps two callers from both passing this check.
        if (socket != null || baseUrl.isNullOrEmpty() || client == null) return
        socket = client.newWebSocket(Request.Builder().url(baseUrl).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                connected = true
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop()

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop()
        })
    }

    private fun drop() {
        connected = false
        socket = null
    }
}
