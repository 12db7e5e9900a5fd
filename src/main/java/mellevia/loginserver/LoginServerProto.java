package mellevia.loginserver;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class LoginServerProto {

	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_Request_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_Request_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_Response_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_Response_fieldAccessorTable;

	public static Descriptors.FileDescriptor descriptor;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_ProtoHeader_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_ProtoHeader_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_ProtoUserData_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_ProtoUserData_fieldAccessorTable;

	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_ProtoUserData_ExtmapEntry_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_ProtoUserData_ExtmapEntry_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_ProtoAntiCode_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_ProtoAntiCode_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SendSmsReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SendSmsReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SendSmsRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SendSmsRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SmsLoginReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SmsLoginReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SmsLoginRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SmsLoginRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_CreditLoginReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_CreditLoginReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_CreditLoginRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_CreditLoginRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_PwdLoginReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_PwdLoginReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_PwdLoginRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_PwdLoginRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SmsRegisterReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SmsRegisterReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SmsRegisterRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SmsRegisterRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SmsModifyPwdReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SmsModifyPwdReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SmsModifyPwdRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SmsModifyPwdRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_QrScanReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_QrScanReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_QrScanRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_QrScanRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_QrConfirmReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_QrConfirmReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_QrConfirmRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_QrConfirmRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_QrCancelReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_QrCancelReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_QrCancelRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_QrCancelRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_BindMobileReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_BindMobileReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_BindMobileRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_BindMobileRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SendSmsReq2_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SendSmsReq2_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SendSmsRsp2_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SendSmsRsp2_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SendEmailReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SendEmailReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_SendEmailRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_SendEmailRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_RegisterByCodeReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_RegisterByCodeReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_RegisterByCodeRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_RegisterByCodeRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_ModifyPwdByCodeReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_ModifyPwdByCodeRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_VerifySMSCodeReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_VerifySMSCodeReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_VerifySMSCodeRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_VerifySMSCodeRsp_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_VerifyEmailCodeReq_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_VerifyEmailCodeReq_fieldAccessorTable;
	public static final Descriptors.Descriptor internal_static_MelleVia_LoginServer_VerifyEmailCodeRsp_descriptor;
	public static final GeneratedMessageV3.FieldAccessorTable internal_static_MelleVia_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable;

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		// Serialized FileDescriptorProto of LoginServer.proto
		String[] descriptorData = {
				"\n\u0011LoginServer.proto\u0012\u0012UdbApp.LoginServer\"\u0017\n\u0007Request\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\"\u0019\n\bResponse\u0012\r\n\u0005greet\u0018\u0001 \u0001(\t\"\u00cb\u0001\n\u000bProtoHeader\u0012\u000f\n\u0007inf_ver\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006app_id\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003sys\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007sys_ver\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007app_ver\u0018\u0005 \u0001(\t\u0012\u0011\n\tdevice_id\u0018\u0006 \u0001(\t\u0012\u000b\n\u0003mac\u0018\u0007 \u0001(\t\u0012\f\n\u0004imei\u0018\b \u0001(\t\u0012\u000f\n\u0007sim_num\u0018\t \u0001(\t\u0012\u000e\n\u0006region\u0018\n \u0001(\t\u0012\u000b\n\u0003ext\u0018\u000b"
						+ " \u0001(\t\u0012\u0010\n\bclientip\u0018\f \u0001(\t\"\u00f6\u0001\n\rProtoUserData\u0012\u000b\n\u0003uid\u0018\u0001 \u0001(\u0004\u0012\u000b\n\u0003uno\u0018\u0002 \u0001(\u0004\u0012\u000e\n\u0006credit\u0018\u0003 \u0001(\t\u0012\u0011\n\tsignapotp\u0018\u0004 \u0001(\t\u0012\u0013\n\u000baccesstoken\u0018\u0005 \u0001(\t\u0012\u0011\n"
						+ "\tregRegion\u0018\u0006 \u0001(\t\u0012\u0012\n\nmobilemask\u0018\u0007 \u0001(\t\u0012=\n\u0006extmap\u0018\b \u0003(\u000b2-.UdbApp.LoginServer.ProtoUserData.ExtmapEntry\u001a-\n\u000bExtmapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"4\n\rProtoAntiCode\u0012\u0010\n\bbiz_name\u0018\u0001 \u0001(\t\u0012\u0011\n\tanti_code\u0018\u0002 \u0001(\t\"\u00a4\u0001\n\nSendSmsReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\f\n\u0004user\u0018\u0005 \u0001(\t\u0012\u0010\n\bsms_type\u0018\u0006 \u0001(\t\u0012\u000b\n\u0003ext\u0018\u0007 \u0001(\t\"\u0093\u0001\n\nSendSmsRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u0012"
						+ ",\n\u0007errcode\u0018\u0002 \u0001(\u000e2\u001b.UdbApp.LoginServer.Errcode\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003ext\u0018\u0006 \u0001(\t\"\u00db\u0001\n\u000bSmsLoginReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\f\n\u0004user\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007smscode\u0018\u0006 \u0001(\t\u00125\n\npranticode\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoAntiCode\u0012\u000b\n\u0003ext\u0018\b \u0001(\t\"\u00fe\u0001\n\u000bSmsLoginRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u0012,\n\u0007errcode\u0018\u0002 \u0001(\u000e2\u001b.UdbApp.L"
						+ "oginServer.Errcode\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0006 \u0001(\t\u00123\n\buserData\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoUserData\u0012\u0013\n\u000bserver_time\u0018\b \u0001(\r\u0012\u0011\n\tisnewuser\u0018\t \u0001(\r\u0012\u000b\n\u0003ext\u0018\n \u0001(\t\"\u00dd\u0001\n\u000eCreditLoginReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\f\n\u0004user\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006credit\u0018\u0006 \u0001(\t\u00125\n\npranticode\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoA",
						"ntiCode\u0012\u000b\n\u0003ext\u0018\b \u0001(\t\"\u00ee\u0001\n\u000eCreditLoginRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u0012,\n\u0007errcode\u0018\u0002 \u0001(\u000e2\u001b.UdbApp.LoginServer.Errcode\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0006 \u0001(\t\u00123\n\buserData\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoUserData\u0012\u0013\n\u000bserver_time\u0018\b \u0001(\r\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00dc\u0001\n\u000bPwdLoginReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\f\n\u0004user\u0018\u0005 \u0001(\t\u0012\u0010",
						"\n\bpassword\u0018\u0006 \u0001(\t\u00125\n\npranticode\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoAntiCode\u0012\u000b\n\u0003ext\u0018\b \u0001(\t\"\u00fd\u0001\n\u000bPwdLoginRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u0012,\n\u0007errcode\u0018\u0002 \u0001(\u000e2\u001b.UdbApp.LoginServer.Errcode\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0006 \u0001(\t\u00123\n\buserData\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoUserData\u0012\u0013\n\u000bserver_time\u0018\b \u0001(\r\u0012\u0010\n\bstrategy\u0018\t \u0001(\r\u0012\u000b\n\u0003ext\u0018\n \u0001(\t\"\u00ef\u0001\n\u000eSmsRegisterReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.P",
						"rotoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\f\n\u0004user\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007smscode\u0018\u0006 \u0001(\t\u00125\n\npranticode\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoAntiCode\u0012\u000f\n\u0007sha1pwd\u0018\b \u0001(\t\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00f8\u0001\n\u000eSmsRegisterRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u00126\n\u0007errcode\u0018\u0002 \u0001(\u000e2%.UdbApp.LoginServer.ClientRegisterErr\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0006 \u0001(\t\u00123\n\buserData\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoUserData\u0012",
						"\u0013\n\u000bserver_time\u0018\b \u0001(\r\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00f0\u0001\n\u000fSmsModifyPwdReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\f\n\u0004user\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007smscode\u0018\u0006 \u0001(\t\u00125\n\npranticode\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoAntiCode\u0012\u000f\n\u0007sha1pwd\u0018\b \u0001(\t\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00b7\u0001\n\u000fSmsModifyPwdRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u00126\n\u0007errcode\u0018\u0002 \u0001(\u000e2%.UdbApp.LoginServer.ClientRegisterErr\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ve",
						"r\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bserver_time\u0018\b \u0001(\r\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00db\u0001\n\tQrScanReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u00125\n\npranticode\u0018\u0002 \u0001(\u000b2!.UdbApp.LoginServer.ProtoAntiCode\u0012\u000f\n\u0007context\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0004 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0005 \u0001(\t\u0012\f\n\u0004user\u0018\u0006 \u0001(\t\u0012\u0011\n\tqrcode_id\u0018\u0007 \u0001(\t\u0012\u000b\n\u0003ext\u0018\b \u0001(\t\"\u00b8\u0001\n\tQrScanRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u0012,\n\u0007errcode\u0018\u0002 \u0001(\u000e2\u001b.UdbApp.LoginServer.Errcode\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012",
						"\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007appinfo\u0018\u0006 \u0001(\t\u0012\u0013\n\u000bserver_time\u0018\u0007 \u0001(\r\u0012\u000b\n\u0003ext\u0018\b \u0001(\t\"\u00eb\u0001\n\fQrConfirmReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u00125\n\npranticode\u0018\u0002 \u0001(\u000b2!.UdbApp.LoginServer.ProtoAntiCode\u0012\u000f\n\u0007context\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0004 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0005 \u0001(\t\u0012\f\n\u0004user\u0018\u0006 \u0001(\t\u0012\u000b\n\u0003otp\u0018\u0007 \u0001(\t\u0012\u0011\n\tqrcode_id\u0018\b \u0001(\t\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00aa\u0001\n\fQrConfirmRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u0012,\n\u0007errcode\u0018\u0002 \u0001(\u000e2\u001b.UdbApp.LoginServer.Errcode\u0012\u0013\n\u000bdescrip",
						"tion\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bserver_time\u0018\u0006 \u0001(\r\u0012\u000b\n\u0003ext\u0018\u0007 \u0001(\t\"\u00b6\u0001\n\u000bQrCancelReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u00125\n\npranticode\u0018\u0002 \u0001(\u000b2!.UdbApp.LoginServer.ProtoAntiCode\u0012\u000f\n\u0007context\u0018\u0003 \u0001(\t\u0012\f\n\u0004user\u0018\u0004 \u0001(\t\u0012\u0011\n\tqrcode_id\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003ext\u0018\u0006 \u0001(\t\"\u0083\u0001\n\u000bQrCancelRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u0012,\n\u0007errcode\u0018\u0002 \u0001(\u000e2\u001b.UdbApp.LoginServer.Errcode\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bserver_time\u0018\u0004 \u0001(\r\u0012\u000b\n\u0003ext\u0018\u0005 \u0001(",
						"\t\"\u00f8\u0001\n\rBindMobileReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\f\n\u0004user\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006mobile\u0018\u0006 \u0001(\t\u0012\u000f\n\u0007smscode\u0018\u0007 \u0001(\t\u0012\u000b\n\u0003otp\u0018\b \u0001(\t\u00123\n\banticode\u0018\t \u0001(\u000b2!.UdbApp.LoginServer.ProtoAntiCode\u0012\u000b\n\u0003ext\u0018\n \u0001(\t\"\u00b5\u0001\n\rBindMobileRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u00126\n\u0007errcode\u0018\u0002 \u0001(\u000e2%.UdbApp.LoginServer.ClientRegisterErr\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001",
						"(\t\u0012\u0013\n\u000bserver_time\u0018\b \u0001(\r\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00f0\u0001\n\u000bSendSmsReq2\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006mobile\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007codelen\u0018\u0006 \u0001(\r\u0012\u000f\n\u0007smstype\u0018\u0007 \u0001(\r\u0012*\n\u0004type\u0018\b \u0001(\u000e2\u001c.UdbApp.LoginServer.BusiType\u0012\u000b\n\u0003otp\u0018\t \u0001(\t\u0012\u000b\n\u0003ext\u0018\n \u0001(\t\"\u00b3\u0001\n\u000bSendSmsRsp2\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u00126\n\u0007errcode\u0018\u0002 \u0001(\u000e2%.UdbApp.LoginServer.ClientRegisterErr\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver",
						"\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bserver_time\u0018\u0006 \u0001(\r\u0012\u000b\n\u0003ext\u0018\u0007 \u0001(\t\"\u00df\u0001\n\fSendEmailReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\r\n\u0005email\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007codelen\u0018\u0006 \u0001(\r\u0012*\n\u0004type\u0018\u0007 \u0001(\u000e2\u001c.UdbApp.LoginServer.BusiType\u0012\u000b\n\u0003otp\u0018\b \u0001(\t\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00b4\u0001\n\fSendEmailRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u00126\n\u0007errcode\u0018\u0002 \u0001(\u000e2%.UdbApp.LoginServer.ClientRegisterErr\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f",
						"\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bserver_time\u0018\u0006 \u0001(\r\u0012\u000b\n\u0003ext\u0018\u0007 \u0001(\t\"\u00ed\u0001\n\u0011RegisterByCodeReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\f\n\u0004user\u0018\u0005 \u0001(\t\u0012\f\n\u0004code\u0018\u0006 \u0001(\t\u00123\n\banticode\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoAntiCode\u0012\u000f\n\u0007sha1pwd\u0018\b \u0001(\t\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00fb\u0001\n\u0011RegisterByCodeRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u00126\n\u0007errcode\u0018\u0002 \u0001(\u000e2%.UdbApp.LoginServer.ClientRegist",
						"erErr\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0006 \u0001(\t\u00123\n\buserData\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoUserData\u0012\u0013\n\u000bserver_time\u0018\b \u0001(\r\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00fb\u0001\n\u0012ModifyPwdByCodeReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\f\n\u0004user\u0018\u0005 \u0001(\t\u0012\f\n\u0004code\u0018\u0006 \u0001(\t\u00123\n\banticode\u0018\u0007 \u0001(\u000b2!.UdbApp.LoginServer.ProtoAntiCode\u0012\u000f\n\u0007sha1pwd\u0018\b \u0001(\t\u0012\u000b\n\u0003otp\u0018",
						"\t \u0001(\t\u0012\u000b\n\u0003ext\u0018\n \u0001(\t\"\u00ba\u0001\n\u0012ModifyPwdByCodeRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u00126\n\u0007errcode\u0018\u0002 \u0001(\u000e2%.UdbApp.LoginServer.ClientRegisterErr\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bserver_time\u0018\b \u0001(\r\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00e1\u0001\n\u0010VerifySMSCodeReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006mobile\u0018\u0005 \u0001(\t\u0012\f\n\u0004code\u0018\u0006 \u0001(\t\u0012*\n\u0004type\u0018\u0007 \u0001(\u000e2\u001c.UdbApp.LoginServer",
						".BusiType\u0012\u000b\n\u0003otp\u0018\b \u0001(\t\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00b8\u0001\n\u0010VerifySMSCodeRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u00126\n\u0007errcode\u0018\u0002 \u0001(\u000e2%.UdbApp.LoginServer.ClientRegisterErr\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bserver_time\u0018\u0006 \u0001(\r\u0012\u000b\n\u0003ext\u0018\u0007 \u0001(\t\"\u00e2\u0001\n\u0012VerifyEmailCodeReq\u00121\n\bprheader\u0018\u0001 \u0001(\u000b2\u001f.UdbApp.LoginServer.ProtoHeader\u0012\u000f\n\u0007context\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0003 \u0001(\t\u0012\u0010\n\bdyn_code\u0018\u0004 \u0001(\t\u0012\r\n\u0005email\u0018\u0005 \u0001(\t\u0012\f\n\u0004code\u0018\u0006 \u0001(\t\u0012*\n\u0004type\u0018\u0007 \u0001(\u000e2\u001c.Ud",
						"bApp.LoginServer.BusiType\u0012\u000b\n\u0003otp\u0018\b \u0001(\t\u0012\u000b\n\u0003ext\u0018\t \u0001(\t\"\u00ba\u0001\n\u0012VerifyEmailCodeRsp\u0012\u000f\n\u0007context\u0018\u0001 \u0001(\t\u00126\n\u0007errcode\u0018\u0002 \u0001(\u000e2%.UdbApp.LoginServer.ClientRegisterErr\u0012\u0013\n\u000bdescription\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007dyn_ver\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bsessiondata\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bserver_time\u0018\u0006 \u0001(\r\u0012\u000b\n\u0003ext\u0018\u0007 \u0001(\t*\u00e6\u0001\n\bBusiType\u0012\u0013\n\u000fCBUSITYPE_NOUSE\u0010\0\u0012\u0013\n\u000fCBUSITYPE_LOGIN\u0010\u0001\u0012\u0016\n\u0012CBUSITYPE_REGISTER\u0010\u0002\u0012\u0018\n\u0014CBUSITYPE_MODIFY_PWD\u0010\u0003\u0012\u0016\n\u0012CBUSITYPE_FIND_PWD\u0010\u0004\u0012\u0016\n\u0012CBUSITYPE_BIND_MOB\u0010\u0005\u0012\u0018\n\u0014CBU",
						"SITYPE_MODIFY_MOB\u0010\u0006\u0012\u0018\n\u0014CBUSITYPE_BIND_EMAIL\u0010\u0007\u0012\u001a\n\u0016CBUSITYPE_MODIFY_EMAIL\u0010\b*\u0087\u0004\n\u0007Errcode\u0012\u000b\n\u0007SUCCESS\u0010\0\u0012\f\n\bNEXT_VER\u0010\u0001\u0012\u000b\n\u0007PWD_ERR\u0010\u0002\u0012\f\n\bUSER_NOT\u0010\u0003\u0012\r\n\tUSER_LOCK\u0010\u0004\u0012\n\n\u0006REJECT\u0010\u0005\u0012\b\n\u0004BAND\u0010\u0006\u0012\r\n\tPARAM_ERR\u0010\u0007\u0012\r\n\tSMS_LIMIT\u0010\n\u0012\u000f\n\u000bSMSCODE_ERR\u0010\u000b\u0012\u0012\n\u000eSMSCODE_EXPIRE\u0010\f\u0012\r\n\tVCODE_ERR\u0010\r\u0012\u0010\n\fVCODE_EXPIRE\u0010\u000e\u0012\f\n\bSMS_RATE\u0010\u000f\u0012\u000e\n\nCREDIT_ERR\u0010\u0014\u0012\u0011\n\rCREDIT_EXPIRE\u0010\u0015\u0012\u000e\n\nDEVICE_ERR\u0010\u0016\u0012\r\n\tAPPID_ERR\u0010\u0017\u0012\u0012\n\u000eGEN_CREDIT_ERR\u0010\u0018\u0012\u000f\n\u000bSESS_EXPIRE\u0010\u001f\u0012\u000f\n\u000bSES",
						"S_DECODE\u0010 \u0012\u0010\n\fSESS_VER_ERR\u0010!\u0012\r\n\tSESS_NULL\u0010\"\u0012\u0015\n\u0011QRCODE_NO_CONFIRM\u0010<\u0012\u0012\n\u000eQRCODE_NO_SCAN\u0010=\u0012\u0011\n\rQRCODE_EXPIRE\u0010>\u0012\u0014\n\u0010QRCODE_NOT_EXIST\u0010?\u0012\u0011\n\rQRCODE_CANCLE\u0010@\u0012\u000f\n\u000bQRCODE_USER\u0010A\u0012\u0010\n\fCLIENT_RETRY\u0010c\u0012\f\n\bSYS_BUSY\u0010d*\u009e\u0003\n\u0011ClientRegisterErr\u0012\f\n\bCSUCCESS\u0010\0\u0012\u000e\n\nCERR_PARAM\u0010\u0001\u0012\f\n\bCERR_SYS\u0010\u0002\u0012\u0012\n\u000eCERR_MOB_EXITS\u0010\u0003\u0012\u0010\n\fCERR_NO_USER\u0010\u0004\u0012\u0014\n\u0010CERR_EMAIL_EXITS\u0010\u0005\u0012\u0013\n\u000fCERR_BUSY_LIMIT\u0010\u0006\u0012\u0010\n\fCERR_OTP_VER\u0010\u0007\u0012\u0016\n\u0012CERR_MOB_NOT_EXITS\u0010\b\u0012\u0018\n\u0014CERR_EMAIL_N",
						"OT_EXITS\u0010\t\u0012\u0016\n\u0012CERR_SMSCODE_WRONG\u00103\u0012\u0017\n\u0013CERR_SMSCODE_EXPIRE\u00104\u0012\u001a\n\u0016CERR_SMSCODE_VER_LIMIT\u00105\u0012\u0018\n\u0014CERR_EMAILCODE_WRONG\u00106\u0012\u0019\n\u0015CERR_EMAILCODE_EXPIRE\u00107\u0012\u001c\n\u0018CERR_EMAILCODE_VER_LIMIT\u00108\u0012\u0015\n\u0011CERR_CLIENT_RETRY\u0010c\u0012\u0011\n\rCERR_SYS_BUSY\u0010d2\u00d7\n\n\u0005Login\u0012H\n\u000bSayGreeting\u0012\u001b.UdbApp.LoginServer.Request\u001a\u001c.UdbApp.LoginServer.Response\u0012N\n\fLoginSendSms\u0012\u001e.UdbApp.LoginServer.SendSmsReq\u001a\u001e.UdbApp.LoginServer.SendSmsRsp\u0012N\n\nLoginBySms\u0012\u001f.UdbApp."
						+ "LoginServer.SmsLoginReq\u001a\u001f.UdbApp.LoginServer.SmsLoginRsp\u0012W\n\rLoginByCredit\u0012\".UdbApp.LoginServer.CreditLoginReq\u001a\".UdbApp.LoginServer.CreditLoginRsp\u0012N\n\nLoginByPwd\u0012\u001f.UdbApp.LoginServer.PwdLoginReq\u001a\u001f.UdbApp.LoginServer.PwdLoginRsp\u0012W\n\rRegisterBySms\u0012\".UdbApp.LoginServer.SmsRegisterReq\u001a\".UdbApp.LoginServer.SmsRegisterRsp\u0012Z\n\u000eModifyPwdBySms\u0012#.UdbApp.LoginServer.SmsModifyPwdReq\u001a#.UdbApp.LoginServer.SmsModify"
						+ "PwdRsp\u0012F\n\u0006QrScan\u0012\u001d.UdbApp.LoginServer.QrScanReq\u001a\u001d.UdbApp.LoginServer.QrScanRsp\u0012O\n\tQrConfirm\u0012 .UdbApp.LoginServer.QrConfirmReq\u001a .UdbApp.LoginServer.QrConfirmRsp\u0012L\n\bQrCancel\u0012\u001f.UdbApp.LoginServer.QrCancelReq\u001a\u001f.UdbApp.LoginServer.QrCancelRsp\u0012K\n\u0007SendSMS\u0012\u001f.UdbApp.LoginServer.SendSmsReq2\u001a\u001f.UdbApp.LoginServer.SendSmsRsp2\u0012O\n\tSendEmail\u0012 .UdbApp.LoginServer.SendEmailReq\u001a .UdbApp.LoginServer.SendEmailRsp\u0012^\n\u000eR",
						"egisterByCode\u0012%.UdbApp.LoginServer.RegisterByCodeReq\u001a%.UdbApp.LoginServer.RegisterByCodeRsp\u0012a\n\u000fModifyPwdByCode\u0012&.UdbApp.LoginServer.ModifyPwdByCodeReq\u001a&.UdbApp.LoginServer.ModifyPwdByCodeRsp\u0012a\n\u000fVerifyEmailCode\u0012&.UdbApp.LoginServer.VerifyEmailCodeReq\u001a&.UdbApp.LoginServer.VerifyEmailCodeRsp\u0012[\n\rVerifySMSCode\u0012$.UdbApp.LoginServer.VerifySMSCodeReq\u001a$.UdbApp.LoginServer.VerifySMSCodeRspB#\n\u001fcom.yy.platfor",
						"m.loginlite.protoP\u0001b\u0006proto3" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

			@Override
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				LoginServerProto.descriptor = root;
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {}, assigner);

		internal_static_MelleVia_LoginServer_Request_descriptor = getDescriptor().getMessageTypes().get(0);
		internal_static_MelleVia_LoginServer_Request_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_Request_descriptor, new String[] { "Name" });
		internal_static_MelleVia_LoginServer_Response_descriptor = getDescriptor().getMessageTypes().get(1);
		internal_static_MelleVia_LoginServer_Response_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_Response_descriptor, new String[] { "Greet" });
		internal_static_MelleVia_LoginServer_ProtoHeader_descriptor = getDescriptor().getMessageTypes().get(2);
		internal_static_MelleVia_LoginServer_ProtoHeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_ProtoHeader_descriptor,
				new String[] { "InfVer", "AppId", "Sys", "SysVer", "AppVer", "DeviceId", "Mac", "Imei", "SimNum",
						"Region", "Ext", "Clientip" });
		internal_static_MelleVia_LoginServer_ProtoUserData_descriptor = getDescriptor().getMessageTypes().get(3);
		internal_static_MelleVia_LoginServer_ProtoUserData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_ProtoUserData_descriptor,
				new String[] { "Uid", "Uno", "Credit", "Signapotp", "Accesstoken", "RegRegion", "Mobilemask",
						"Extmap" });
		internal_static_MelleVia_LoginServer_ProtoUserData_ExtmapEntry_descriptor = internal_static_MelleVia_LoginServer_ProtoUserData_descriptor
				.getNestedTypes().get(0);
		internal_static_MelleVia_LoginServer_ProtoUserData_ExtmapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_ProtoUserData_ExtmapEntry_descriptor, new String[] { "Key", "Value" });
		internal_static_MelleVia_LoginServer_ProtoAntiCode_descriptor = getDescriptor().getMessageTypes().get(4);
		internal_static_MelleVia_LoginServer_ProtoAntiCode_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_ProtoAntiCode_descriptor,
				new String[] { "BizName", "AntiCode" });
		internal_static_MelleVia_LoginServer_SendSmsReq_descriptor = getDescriptor().getMessageTypes().get(5);
		internal_static_MelleVia_LoginServer_SendSmsReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SendSmsReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "SmsType", "Ext" });
		internal_static_MelleVia_LoginServer_SendSmsRsp_descriptor = getDescriptor().getMessageTypes().get(6);
		internal_static_MelleVia_LoginServer_SendSmsRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SendSmsRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Ext" });
		internal_static_MelleVia_LoginServer_SmsLoginReq_descriptor = getDescriptor().getMessageTypes().get(7);
		internal_static_MelleVia_LoginServer_SmsLoginReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SmsLoginReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Smscode", "Pranticode",
						"Ext" });
		internal_static_MelleVia_LoginServer_SmsLoginRsp_descriptor = getDescriptor().getMessageTypes().get(8);
		internal_static_MelleVia_LoginServer_SmsLoginRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SmsLoginRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData",
						"ServerTime", "Isnewuser", "Ext" });
		internal_static_MelleVia_LoginServer_CreditLoginReq_descriptor = getDescriptor().getMessageTypes().get(9);
		internal_static_MelleVia_LoginServer_CreditLoginReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_CreditLoginReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Credit", "Pranticode",
						"Ext" });
		internal_static_MelleVia_LoginServer_CreditLoginRsp_descriptor = getDescriptor().getMessageTypes().get(10);
		internal_static_MelleVia_LoginServer_CreditLoginRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_CreditLoginRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData",
						"ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_PwdLoginReq_descriptor = getDescriptor().getMessageTypes().get(11);
		internal_static_MelleVia_LoginServer_PwdLoginReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_PwdLoginReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Password", "Pranticode",
						"Ext" });
		internal_static_MelleVia_LoginServer_PwdLoginRsp_descriptor = getDescriptor().getMessageTypes().get(12);
		internal_static_MelleVia_LoginServer_PwdLoginRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_PwdLoginRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData",
						"ServerTime", "Strategy", "Ext" });
		internal_static_MelleVia_LoginServer_SmsRegisterReq_descriptor = getDescriptor().getMessageTypes().get(13);
		internal_static_MelleVia_LoginServer_SmsRegisterReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SmsRegisterReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Smscode", "Pranticode",
						"Sha1Pwd", "Ext" });
		internal_static_MelleVia_LoginServer_SmsRegisterRsp_descriptor = getDescriptor().getMessageTypes().get(14);
		internal_static_MelleVia_LoginServer_SmsRegisterRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SmsRegisterRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData",
						"ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_SmsModifyPwdReq_descriptor = getDescriptor().getMessageTypes().get(15);
		internal_static_MelleVia_LoginServer_SmsModifyPwdReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SmsModifyPwdReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Smscode", "Pranticode",
						"Sha1Pwd", "Ext" });
		internal_static_MelleVia_LoginServer_SmsModifyPwdRsp_descriptor = getDescriptor().getMessageTypes().get(16);
		internal_static_MelleVia_LoginServer_SmsModifyPwdRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SmsModifyPwdRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_QrScanReq_descriptor = getDescriptor().getMessageTypes().get(17);
		internal_static_MelleVia_LoginServer_QrScanReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_QrScanReq_descriptor,
				new String[] { "Prheader", "Pranticode", "Context", "Sessiondata", "DynCode", "User", "QrcodeId",
						"Ext" });
		internal_static_MelleVia_LoginServer_QrScanRsp_descriptor = getDescriptor().getMessageTypes().get(18);
		internal_static_MelleVia_LoginServer_QrScanRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_QrScanRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Appinfo", "ServerTime",
						"Ext" });
		internal_static_MelleVia_LoginServer_QrConfirmReq_descriptor = getDescriptor().getMessageTypes().get(19);
		internal_static_MelleVia_LoginServer_QrConfirmReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_QrConfirmReq_descriptor,
				new String[] { "Prheader", "Pranticode", "Context", "Sessiondata", "DynCode", "User", "Otp",
						"QrcodeId", "Ext" });
		internal_static_MelleVia_LoginServer_QrConfirmRsp_descriptor = getDescriptor().getMessageTypes().get(20);
		internal_static_MelleVia_LoginServer_QrConfirmRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_QrConfirmRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_QrCancelReq_descriptor = getDescriptor().getMessageTypes().get(21);
		internal_static_MelleVia_LoginServer_QrCancelReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_QrCancelReq_descriptor,
				new String[] { "Prheader", "Pranticode", "Context", "User", "QrcodeId", "Ext" });
		internal_static_MelleVia_LoginServer_QrCancelRsp_descriptor = getDescriptor().getMessageTypes().get(22);
		internal_static_MelleVia_LoginServer_QrCancelRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_QrCancelRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_BindMobileReq_descriptor = getDescriptor().getMessageTypes().get(23);
		internal_static_MelleVia_LoginServer_BindMobileReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_BindMobileReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Mobile", "Smscode", "Otp",
						"Anticode", "Ext" });
		internal_static_MelleVia_LoginServer_BindMobileRsp_descriptor = getDescriptor().getMessageTypes().get(24);
		internal_static_MelleVia_LoginServer_BindMobileRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_BindMobileRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_SendSmsReq2_descriptor = getDescriptor().getMessageTypes().get(25);
		internal_static_MelleVia_LoginServer_SendSmsReq2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SendSmsReq2_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "Mobile", "Codelen", "Smstype",
						"Type", "Otp", "Ext" });
		internal_static_MelleVia_LoginServer_SendSmsRsp2_descriptor = getDescriptor().getMessageTypes().get(26);
		internal_static_MelleVia_LoginServer_SendSmsRsp2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SendSmsRsp2_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_SendEmailReq_descriptor = getDescriptor().getMessageTypes().get(27);
		internal_static_MelleVia_LoginServer_SendEmailReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SendEmailReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "Email", "Codelen", "Type", "Otp",
						"Ext" });
		internal_static_MelleVia_LoginServer_SendEmailRsp_descriptor = getDescriptor().getMessageTypes().get(28);
		internal_static_MelleVia_LoginServer_SendEmailRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_SendEmailRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_RegisterByCodeReq_descriptor = getDescriptor().getMessageTypes().get(29);
		internal_static_MelleVia_LoginServer_RegisterByCodeReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_RegisterByCodeReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Code", "Anticode",
						"Sha1Pwd", "Ext" });
		internal_static_MelleVia_LoginServer_RegisterByCodeRsp_descriptor = getDescriptor().getMessageTypes().get(30);
		internal_static_MelleVia_LoginServer_RegisterByCodeRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_RegisterByCodeRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "Url", "UserData",
						"ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_ModifyPwdByCodeReq_descriptor = getDescriptor().getMessageTypes().get(31);
		internal_static_MelleVia_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_ModifyPwdByCodeReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "User", "Code", "Anticode",
						"Sha1Pwd", "Otp", "Ext" });
		internal_static_MelleVia_LoginServer_ModifyPwdByCodeRsp_descriptor = getDescriptor().getMessageTypes().get(32);
		internal_static_MelleVia_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_ModifyPwdByCodeRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_VerifySMSCodeReq_descriptor = getDescriptor().getMessageTypes().get(33);
		internal_static_MelleVia_LoginServer_VerifySMSCodeReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_VerifySMSCodeReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "Mobile", "Code", "Type", "Otp",
						"Ext" });
		internal_static_MelleVia_LoginServer_VerifySMSCodeRsp_descriptor = getDescriptor().getMessageTypes().get(34);
		internal_static_MelleVia_LoginServer_VerifySMSCodeRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_VerifySMSCodeRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext" });
		internal_static_MelleVia_LoginServer_VerifyEmailCodeReq_descriptor = getDescriptor().getMessageTypes().get(35);
		internal_static_MelleVia_LoginServer_VerifyEmailCodeReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_VerifyEmailCodeReq_descriptor,
				new String[] { "Prheader", "Context", "Sessiondata", "DynCode", "Email", "Code", "Type", "Otp",
						"Ext" });
		internal_static_MelleVia_LoginServer_VerifyEmailCodeRsp_descriptor = getDescriptor().getMessageTypes().get(36);
		internal_static_MelleVia_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_MelleVia_LoginServer_VerifyEmailCodeRsp_descriptor,
				new String[] { "Context", "Errcode", "Description", "DynVer", "Sessiondata", "ServerTime", "Ext" });
	}
}
