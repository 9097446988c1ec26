package jp.co.peldelia.android.NotificationFree;

public final class R {
    public static final class array {
        public static final int aryCancelTime=0x7f060000;
        public static final int arySendInterval=0x7f060001;
        public static final int aryFlashType=0x7f060002;
        public static final int aryMailMode=0x7f060003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int button1_free=0x7f020001;
        public static final int button2_free=0x7f020002;
        public static final int button3_free=0x7f020003;
        public static final int button_background=0x7f020004;
        public static final int icon=0x7f020005;
    }
    public static final class id {
        public static final int llCancel=0x7f070002;
        public static final int btnCancel=0x7f070003;
        public static final int llCamera=0x7f070004;
        public static final int svwCamera=0x7f070005;
        public static final int vwLight=0x7f070001;
        public static final int llLight=0x7f070000;
        public static final int btnOn=0x7f070008;
        public static final int llOn=0x7f070007;
        public static final int btnOff=0x7f07000a;
        public static final int llOff=0x7f070009;
        public static final int btnDrawOut=0x7f07000c;
        public static final int llDrawOut=0x7f07000b;
        public static final int llAlartVolume=0x7f07000d;
        public static final int sbAlartVolume=0x7f07000e;
        public static final int tvAlartVolume=0x7f07000f;
        public static final int spFlashType=0x7f070010;
        public static final int ScrollView=0x7f070006;
    }
    public static final class layout {
        public static final int emergency=0x7f030000;
        public static final int help=0x7f030001;
        public static final int mailsettings=0x7f030002;
        public static final int main=0x7f030003;
        public static final int settings=0x7f030004;
    }
    public static final class raw {
        public static final int siren=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int btnOn=0x7f050001;
        public static final int btnOff=0x7f050002;
        public static final int btnDrawOut=0x7f050003;
        public static final int btnCancel=0x7f050004;
        public static final int btnClear=0x7f050005;
        public static final int lblAlartVolume=0x7f050006;
        public static final int lblMailto=0x7f050007;
        public static final int lblSubjectBody=0x7f050008;
        public static final int lblSubject=0x7f050009;
        public static final int lblBody=0x7f05000a;
        public static final int lblCancelTime=0x7f05000b;
        public static final int lblSendInterval=0x7f05000c;
        public static final int lblFlashType=0x7f05000d;
        public static final int lblMailMode=0x7f05000e;
        public static final int lblMailAddress=0x7f05000f;
        public static final int lblMailAccount=0x7f050010;
        public static final int lblMailPassword=0x7f050011;
        public static final int txtSubjectDefault=0x7f050012;
        public static final int txtBodyDefault=0x7f050013;
        public static final int mnuSettings=0x7f050014;
        public static final int mnuMailSettings=0x7f050015;
        public static final int mnuHelp=0x7f050016;
        public static final int mnuSave=0x7f050017;
        public static final int SpModeSmtp=0x7f05001a;
        public static final int SpModePort=0x7f05001b;
        public static final int GmailSmtp=0x7f050018;
        public static final int GmailPort=0x7f050019;
        public static final int MsgMailAddressIsNull=0x7f05001c;
        public static final int MsgMailAccountIsNull=0x7f05001d;
        public static final int MsgMailPasswordIsNull=0x7f05001e;
        public static final int MsgMailtoIsNull=0x7f05001f;
        public static final int MsgProviderIsDisable=0x7f050020;
        public static final int MsgMailSending=0x7f050021;
        public static final int MsgMailSendingError=0x7f050022;
        public static final int btnMsgClose=0x7f050023;
        public static final int HelpMsg=0x7f050024;
    }
}
