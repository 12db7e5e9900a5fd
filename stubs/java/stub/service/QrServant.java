/*
 * Stand-in for the sign-in server's QR login servant ("MelleVia.QrServer.QrObj") behind the access
 * server, a sign-in service that can't be had here. Another device (a web or desktop login page)
 * asks for a code with create(); a signed-in phone scans it (QrScan answers the device's app info),
 * then confirms (QrConfirm: the device is signed in as that uid, confirmedBy) or cancels (QrCancel).
 * Errors: an unknown code QRCODE_NOT_EXIST, a confirm before a scan QRCODE_NO_SCAN, another user
 * than the scanner QRCODE_USER, a cancelled code QRCODE_CANCLE. Other functions: 404.
 */
package stub.service;

import com.yy.platform.loginlite.proto.Errcode;
import com.yy.platform.loginlite.proto.QrCancelReq;
import com.yy.platform.loginlite.proto.QrCancelRsp;
import com.yy.platform.loginlite.proto.QrConfirmReq;
import com.yy.platform.loginlite.proto.QrConfirmRsp;
import com.yy.platform.loginlite.proto.QrScanReq;
import com.yy.platform.loginlite.proto.QrScanRsp;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class QrServant implements AccessServer.Servant {
    public static final String NAME = "MelleVia.QrServer.QrObj";

    private static final class Code {
        final String appInfo;
        long scanner;
        long confirmed;
        boolean cancelled;

        Code(String appInfo) {
            this.appInfo = appInfo;
        }
    }

    private static final Map<String, Code> codes = new ConcurrentHashMap<>();

    /** The other device's login page asks for a code to show; its app info is what the phone sees. */
    public static String create(String appInfo) {
        String id = UUID.randomUUID().toString();
        codes.put(id, new Code(appInfo));
        return id;
    }

    /** The uid that confirmed the code, or 0 while none has. */
    public static long confirmedBy(String id) {
        Code code = codes.get(id);
        return code == null ? 0 : code.confirmed;
    }

    private static Errcode check(Code code, long user, boolean scanned) {
        if (code == null) return Errcode.QRCODE_NOT_EXIST;
        if (code.cancelled) return Errcode.QRCODE_CANCLE;
        if (scanned && code.scanner == 0) return Errcode.QRCODE_NO_SCAN;
        if (scanned && code.scanner != user) return Errcode.QRCODE_USER;
        return Errcode.SUCCESS;
    }

    @Override
    public synchronized byte[] serve(AccessServer.Call call) throws Exception {
        switch (call.function) {
            case "QrScan": {
                QrScanReq req = QrScanReq.parseFrom(call.data);
                Code code = codes.get(req.getQrcodeId());
                Errcode err = check(code, 0, false);
                if (err == Errcode.SUCCESS) code.scanner = Long.parseLong(req.getUser());
                return QrScanRsp.newBuilder().setErrcode(err).setAppinfo(err == Errcode.SUCCESS ? code.appInfo : "").build().toByteArray();
            }
            case "QrConfirm": {
                QrConfirmReq req = QrConfirmReq.parseFrom(call.data);
                Code code = codes.get(req.getQrcodeId());
                Errcode err = check(code, Long.parseLong(req.getUser()), true);
                if (err == Errcode.SUCCESS) code.confirmed = code.scanner;
                return QrConfirmRsp.newBuilder().setErrcode(err).build().toByteArray();
            }
            case "QrCancel": {
                QrCancelReq req = QrCancelReq.parseFrom(call.data);
                Code code = codes.get(req.getQrcodeId());
                Errcode err = check(code, Long.parseLong(req.getUser()), true);
                if (err == Errcode.SUCCESS) code.cancelled = true;
                return QrCancelRsp.newBuilder().setErrcode(err).build().toByteArray();
            }
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }
}
