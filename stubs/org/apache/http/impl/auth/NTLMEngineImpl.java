// Stand-in for Apache HttpClient's NTLMEngineImpl, which the Android platform does not ship. Only
// its bit rotation is used.
package org.apache.http.impl.auth;

public class NTLMEngineImpl {

    public static int rotintlft(int val, int bits) {
        return Integer.rotateLeft(val, bits);
    }
}
