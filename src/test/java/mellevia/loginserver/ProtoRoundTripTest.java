package mellevia.loginserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.nano.MessageNano;
import com.syroren.im._internals.proto.Im;
import com.yy.liveplatform.proto.nano.LpfMedia;
import com.yy.platform.loginlite.proto.ProtoHeader;
import com.yy.platform.loginlite.proto.SendSmsReq;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * One round trip (build, serialize, parse, read a field) per protobuf flavour the app uses: nano
 * (live platform), lite (login and IM, 3.0 javalite style) and full V3 (login). Loading
 * LoginServerProto also checks that its embedded descriptor parses.
 */
public class ProtoRoundTripTest {

    @Test
    public void descriptorNamesItsMessages() {
        Descriptors.FileDescriptor file = LoginServerProto.getDescriptor();
        assertEquals("UdbApp.LoginServer", file.getPackage());
        assertEquals(37, file.getMessageTypes().size());
        List<String> names = new ArrayList<>();
        for (Descriptors.Descriptor message : file.getMessageTypes()) {
            names.add(message.getName());
        }
        assertEquals("ProtoHeader", names.get(2));
        assertEquals("VerifyEmailCodeRsp", names.get(36));
        // The service's input and output types resolve inside the declared package.
        Descriptors.MethodDescriptor loginBySms = file.findServiceByName("Login").findMethodByName("LoginBySms");
        assertEquals("UdbApp.LoginServer.SmsLoginRsp", loginBySms.getOutputType().getFullName());
    }

    @Test
    public void v3MessageRoundTrip() throws Exception {
        SendSmsReq req = SendSmsReq.newBuilder()
                .setPrheader(ProtoHeader.newBuilder().setAppId("app").build())
                .setUser("13800000000")
                .setSmsType("1")
                .build();
        SendSmsReq parsed = SendSmsReq.parseFrom(req.toByteArray());
        assertEquals("13800000000", parsed.getUser());
        assertEquals("app", parsed.getPrheader().getAppId());
    }

    @Test
    public void liteMessageRoundTrip() throws Exception {
        AntiVerifySdkResultReq req = AntiVerifySdkResultReq.newBuilder()
                .setBizName("login")
                .setUid(42L)
                .setIp(0)
                .setResult(ByteString.copyFromUtf8("r"))
                .setTokenType(1)
                .setToken(ByteString.copyFromUtf8("t"))
                .build();
        AntiVerifySdkResultReq parsed = AntiVerifySdkResultReq.parseFrom(req.toByteArray());
        assertEquals(42L, parsed.getUid());
        assertEquals("login", parsed.getBizName());

        Im.Msg msg = Im.Msg.newBuilder().setAction(Im.Action.kP2PChat.getNumber()).build();
        assertEquals(Im.Action.kP2PChat, Im.Action.forNumber(Im.Msg.parseFrom(msg.toByteArray()).getAction()));
    }

    @Test
    public void nanoMessageRoundTrip() throws Exception {
        LpfMedia.GetLiveTokenReq req = new LpfMedia.GetLiveTokenReq();
        req.sid = 123456789L;
        byte[] bytes = MessageNano.toByteArray(req);
        LpfMedia.GetLiveTokenReq parsed = LpfMedia.GetLiveTokenReq.parseFrom(bytes);
        assertEquals(123456789L, parsed.sid);
        assertArrayEquals(bytes, MessageNano.toByteArray(parsed));
    }
}
