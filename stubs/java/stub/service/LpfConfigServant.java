/*
 * Stand-in for the live platform's config servant ("lpfConfig") behind the access server, which
 * can't be had here. getOssSts hands a signed-in user a temporary key for the image store stand-in
 * (stub.oss.ImageStoreStub): its endpoint and bucket, and the object to put, under the asked path
 * and file name, else a new name under live/UID/, with the url it is served at. Other functions: 404.
 */
package stub.service;

import com.google.protobuf.nano.MessageNano;
import com.yy.liveplatform.proto.nano.LpfConfig;

import java.util.UUID;

import stub.oss.ImageStoreStub;

public final class LpfConfigServant implements AccessServer.Servant {
    public static final String NAME = "lpfConfig";

    @Override
    public byte[] serve(AccessServer.Call call) throws Exception {
        if (!"getOssSts".equals(call.function)) {
            throw new AccessServer.Fault(AccessServer.NOT_FOUND, "no function " + call.function);
        }
        if (call.uid <= 0) throw new AccessServer.Fault(AccessServer.UNAUTHORIZED, "not signed in");
        LpfConfig.GetOssStsReq req = LpfConfig.GetOssStsReq.parseFrom(call.data);
        boolean named = req.path != null && !req.path.isEmpty() && req.fileName != null && !req.fileName.isEmpty();
        String key = named ? req.path.replaceAll("^/+|/+$", "") + "/" + req.fileName
                : "live/" + call.uid + "/" + UUID.randomUUID() + ".jpg";
        ImageStoreStub.Key sts = ImageStoreStub.issue();
        LpfConfig.GetOssStsResp resp = new LpfConfig.GetOssStsResp();
        resp.ossSts = new LpfConfig.OssSts();
        resp.ossSts.accessKeyId = sts.getId();
        resp.ossSts.accessKeySecret = sts.getSecret();
        resp.ossSts.securityToken = sts.getToken();
        resp.ossSts.expiration = sts.getExpiry().toString();
        resp.ossSts.endpoint = ImageStoreStub.start();
        resp.ossSts.bucket = ImageStoreStub.BUCKET;
        LpfConfig.FileObj file = new LpfConfig.FileObj();
        file.fileName = key;
        file.url = ImageStoreStub.domain() + "/" + key;
        resp.ossSts.fileObjs = new LpfConfig.FileObj[]{file};
        return MessageNano.toByteArray(resp);
    }
}
