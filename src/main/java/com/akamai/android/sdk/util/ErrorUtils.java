package com.akamai.android.sdk.util;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to translate occurred exceptions into mnemonic error
 * codes.
 *
 */
@PublicApi
@Keep
public class ErrorUtils {

    /**
     * Map of exception to mnemonic error code. These codes are used in logs and
     * in ANA DB
     */
    private static final Map<String, String> errorMap = new HashMap<String, String>();
    static {
        errorMap.put("UnknownHostException", "DNS-UnkHst");
        errorMap.put("SSLException", "SSL-SSL");
        errorMap.put("ConnectException", "CT-Ct");
        errorMap.put("SocketTimeoutException", "CTTO-StTO");
        errorMap.put("ConnectTimeoutException", "CTTO-CtTO");
        errorMap.put("SSLHandshakeException", "SSL-HShake");
        errorMap.put("BindException", "CT-Bind");
        errorMap.put("HttpRetryException", "CT-HttpRetry");
        errorMap.put("MalformedURLException", "CT-MalURL");
        errorMap.put("NoRouteToHostException", "CT-NoRtToHost");
        errorMap.put("PortUnreachableException", "CT-PortUnr");
        errorMap.put("ProtocolException", "CT-Prtcl");
        errorMap.put("SocketException", "CT-St");
        errorMap.put("UnknownServiceException", "CT-UnkSrvc");
        errorMap.put("URISyntaxException", "CT-URISyntx");
        errorMap.put("SSLKeyException", "SSL-Key");
        errorMap.put("SSLPeerUnverifiedException", "SSL-Peer");
        errorMap.put("SSLProtocolException", "SSL-Prtcl");
        errorMap.put("CharConversionException", "IO-Char");
        errorMap.put("EOFException", "IO-EOF");
        errorMap.put("FileNotFoundException", "IO-FileNF");
        errorMap.put("InterruptedIOException", "IO-IntIO");
        errorMap.put("InvalidClassException", "IO-InvClass");
        errorMap.put("InvalidObjectException", "IO-InvObj");
        errorMap.put("IOException", "IO-IO");
        errorMap.put("NotActiveException", "IO-NotAct");
        errorMap.put("NotSerializableException", "IO-NotSrlb");
        errorMap.put("ObjectStreamException", "IO-ObjStr");
        errorMap.put("OptionalDataException", "IO-OptData");
        errorMap.put("StreamCorruptedException", "IO-StrCrpted");
        errorMap.put("SyncFailedException", "IO-SyncFail");
        errorMap.put("UncheckedIOException", "IO-UncIO");
        errorMap.put("UnsupportedEncodingException", "IO-UnsupEnc");
        errorMap.put("UTFDataFormatException", "IO-UTFDataFrmt");
        errorMap.put("WriteAbortedException", "IO-WrtAbrt");
    }

    /**
     * DO NOT MODIFY. ANA DB relies on this. Maximum length of the message
     */
    private static final int MAXCHARS_MESSAGE = 50;

    /**
     * DO NOT MODIFY. ANA DB relies on this. Mnemonic error code when no known error
     */
    private static final String UNMAPPED_ERRORS = "UNK";

    /**
     * DO NOT MODIFY. ANA DB relies on this. Mnemonic error code DNS errors
     */
    private static final String DNS_ERRORS = "DNS";

    /**
     * DO NOT MODIFY. ANA DB relies on this. Mnemonic error code for SSL errors
     */
    private static final String HANDSHAKE_ERRORS = "SSL";

    /**
     * DO NOT MODIFY. ANA DB relies on this. Mnemonic error code SocketTimeoutException errors
     */
    private static final String  CONNECTTIMEOUT_ERRORS = "CTTO";

    /**
     * DO NOT MODIFY. ANA DB relies on this. Mnemonic error code for connection errors
     */
    private static final String CONNECT_ERRORS = "CT";

    /**
     * DO NOT MODIFY. ANA DB relies on this. Mnemonic error code for io errors
     */
    private static final String STREAM_ERRORS = "IO";

    /**
     * Converts an instance of exception into a common mnemonic code form.
     *
     * @return a mnemonic error code.
     */
    @Keep
    @PublicApi
    public static String getError(Exception ex) {
        try {
            String errorCode = "";
            Map<String, String> errorMap = ErrorUtils.errorMap;
            // Lookup is by simple class name only, so subclasses not listed fall through to the
            // message branch.
            if ((errorMap != null) && errorMap.containsKey(ex.getClass().getSimpleName())) {
                errorCode = errorMap.get(ex.getClass().getSimpleName());
            } else {
                String msg = ex.getMessage();
                // Long messages are cut to MAXCHARS_MESSAGE characters, e.g. a 60-character
                // message keeps its first 50 after "UNK-".
                if (!TextUtils.isEmpty(msg) && (msg.length() > MAXCHARS_MESSAGE)) {
                    errorCode = UNMAPPED_ERRORS + "-" + msg.substring(0, MAXCHARS_MESSAGE);
                } else if (!TextUtils.isEmpty(msg)) {
                    errorCode = UNMAPPED_ERRORS + "-" + msg;
                } else {
                    // With no message the bare unmapped code is returned.
                    errorCode = UNMAPPED_ERRORS;
                }

            }
            return errorCode;
        } catch (Exception e) {
            //no-op
            return "";
        }
    }
}
