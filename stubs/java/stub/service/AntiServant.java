/*
 * Stand-in for the anti-cheat servants behind the access server ("svc_anti_codegetverify" and, for
 * services outside China, "svc_anti_codegetverify_service_hw"), which can't be had here. The get
 * request answers a fresh random challenge for the uid; the verify request answers res 0 when the
 * result is what the anti-cheat library (stand-in com.dw.android.itna.DwItna) makes of that
 * challenge, and 1 otherwise or without a challenge; verdict() reads the last answer for a uid.
 * Other functions: 404.
 */
package stub.service;

import com.google.protobuf.ByteString;
import com.yy.platform.loginlite.proto.AntiGetSdkCodeReqHw;
import com.yy.platform.loginlite.proto.AntiGetSdkCodeRspHw;
import com.yy.platform.loginlite.proto.AntiVerifySdkResultReqHw;
import com.yy.platform.loginlite.proto.AntiVerifySdkResultRspHw;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mellevia.loginserver.AntiGetSdkCodeReq;
import mellevia.loginserver.AntiGetSdkCodeRsp;
import mellevia.loginserver.AntiVerifySdkResultReq;
import mellevia.loginserver.AntiVerifySdkResultRsp;

public final class AntiServant implements AccessServer.Servant {
    public static final String NAME = "svc_anti_codegetverify";
    public static final String NAME_HW = "svc_anti_codegetverify_service_hw";

    private final Map<Long, byte[]> challenges = new ConcurrentHashMap<>();
    private static final Map<Long, Integer> verdicts = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ByteString challenge(long uid) {
        byte[] code = new byte[16];
        random.nextBytes(code);
        challenges.put(uid, code);
        return ByteString.copyFrom(code);
    }

    /** 0 when the result answers the uid's challenge (used up), 1 otherwise. */
    private int verify(long uid, ByteString result) {
        byte[] code = challenges.remove(uid);
        int res = code != null && Arrays.equals(code, result.toByteArray()) ? 0 : 1;
        verdicts.put(uid, res);
        return res;
    }

    /** The last verify answer for the uid (0 passed, 1 failed), or null before any. */
    public static Integer verdict(long uid) {
        return verdicts.get(uid);
    }

    @Override
    public byte[] serve(AccessServer.Call call) throws Exception {
        switch (call.function) {
            case "AntiGetSdkCodeReq": {
                long uid = AntiGetSdkCodeReq.parseFrom(call.data).getUid();
                return AntiGetSdkCodeRsp.newBuilder().setUid(uid).setCode(challenge(uid)).build().toByteArray();
            }
            case "AntiGetSdkCodeReqHw": {
                long uid = AntiGetSdkCodeReqHw.parseFrom(call.data).getUid();
                return AntiGetSdkCodeRspHw.newBuilder().setUid(uid).setCode(challenge(uid)).build().toByteArray();
            }
            case "AntiVerifySdkResultReq": {
                AntiVerifySdkResultReq req = AntiVerifySdkResultReq.parseFrom(call.data);
                return AntiVerifySdkResultRsp.newBuilder().setRes(verify(req.getUid(), req.getResult())).build().toByteArray();
            }
            case "AntiVerifySdkResultReqHw": {
                AntiVerifySdkResultReqHw req = AntiVerifySdkResultReqHw.parseFrom(call.data);
                return AntiVerifySdkResultRspHw.newBuilder().setRes(verify(req.getUid(), req.getResult())).build().toByteArray();
            }
            default:
                throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
    }
}
