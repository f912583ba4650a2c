package com.dratatra.ssqd.tools

import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The phone's own address, sent with a payment order as the client IP.
 */
object IPUtils {

    /**
     * The first IPv4 address of an interface that is up and not loopback (Wi-Fi or mobile data),
     * or null when the phone has no network.
     */
    fun getIPAddress(): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
            for (networkInterface in interfaces) {
                if (!networkInterface.isUp || networkInterface.isLoopback) {
                    continue
                }
                for (address in networkInterface.inetAddresses) {
                    // IPv6 addresses are skipped. Interface order comes from the system, so with
                    // Wi-Fi and mobile both up either may answer.
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress
                    }
                }
            }
        } catch (e: Exception) {
            // SocketException: no interfaces can be read.
        }
        return null
    }
}
