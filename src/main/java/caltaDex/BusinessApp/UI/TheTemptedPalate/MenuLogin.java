package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import org.brickred.socialauth.android.SocialAuthAdapter;

/**
 * Login screen; it also receives connection callbacks and connection failures from the Google API
 * client held in mGoogleApiClient.
 */
public class MenuLogin extends Activity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    EditText username, password ,input,forgotmail;
    Button loginbtn, signupbtn;
    static final String KEY_USER = "User";
    static final String KEY_USERLIST = "UserList";
    static final String KEY_ID = "Id";

    static final String KEY_FIRSTNAME = "FirstName";
    static final String KEY_LASTNAME = "LastName";
    /**
     * Holds "EmployeeId", the same string as KEY_EMPUSERID, so the two keys are interchangeable in
     * a lookup.
     */
    static final String KEY_PROVIDERID = "EmployeeId";
    static final String KEY_USERID = "UserId";
    static final String KEY_ROLENAME = "RoleName";
    /**
     * "Name" is also the value of KEY_EMPNAME and KEY_MENUITEMNAME; which record a lookup reads
     * depends on the node searched, not on the constant used.
     */
    static final String KEY_NAME="Name";
    static final String KEY_TIMESTART="TimeStart";
    static final String KEY_AUTHERROR="AuthorizationError";
    static final String KEY_SUCCESSMSG="SuccessMsg";
    /**
     * Same string as KEY_EMPADDRESSID; KEY_ADDRESSID ("AddressId1") is the only address key with a
     * different value.
     */
    static final String KEY_USERADDRID="AddressId";
    static final String KEY_PHONENO= "PhoneNo";
    static final String KEY_EMAIL="UserEmail";
    static final String KEY_LINE1="Line1";
    static final String KEY_LINE2="Line2";
    static final String KEY_CITY="City";
    static final String KEY_STATE="State";
    static final String KEY_ZIP="Zip";
    static final String KEY_EMPADDRESSID="AddressId";
    static final String KEY_EMPUSERID="EmployeeId";
    static final String KEY_EMPNAME="Name";
    static final String KEY_EMPEMAILID="Email";
    static final String KEY_LOCATIONID="LocationId";
    static final String KEY_ADDRESSID="AddressId1";
    static final String KEY_APPNAME="AppName";
    static final String KEY_APPID="AppId";
    static final String KEY_COMPANYNAME="CompanyName";
    static final String KEY_EMAILFORGOTBODY = "MunchemPwdMailResult";
    /**
     * Same string as KEY_FIRSTNAME.
     */
    static final String KEY_EMAILUSERFNAME  = "FirstName";
    static final String KEY_COMPANYLOGO = "Logo";
    static final String KEY_IMAGE = "Image";
    static final String KEY_BGCOLOR = "bgColor";
    static final String KEY_BUTTONFONTSIZE = "ButtonFontSize";
    static final String KEY_BUTTONFONTSTYLE = "ButtonFontStyle";
    static final String KEY_BUTTONFONTWEIGHT = "ButtonFontWeight";
    static final String KEY_BUTTONTEXTCOLOR = "ButtonTextColor";
    static final String KEY_FONTSIZE = "FontSize";
    static final String KEY_FONTSTYLE = "FontStyle";
    static final String KEY_FONTWEIGHT = "FontWeight";
    static final String KEY_FORECOLOR = "ForeColour";
    static final String KEY_HEADERFONTSIZE = "HeaderFontSize";
    static final String KEY_HEADERFONTSTYLE = "HeaderFontStyle";
    static final String KEY_HEADERFONTWEIGHT = "HeaderFontWeight";
    static final String KEY_HEADERTEXTCOLR = "HeaderTextColor";
    static final String KEY_LOGOVISIBLE = "LogoVisible";
    static final String KEY_TITLEVISIBLE = "TitleVisible";
    static final String KEY_TABCOLOR = "TabColor";
    /**
     * Same string as KEY_ID.
     */
    static final String KEY_MENUITEMID="Id";
    static final String KEY_MENUITEMNAME="Name";
    static final String KEY_MENUITEMPRICE="Price";
    static final String KEY_MENUITEMQUAN="Quantity";
    static final String KEY_VISITREASON="VisitReason";
    int theme;
    String bgColor,TabColor,FontSize,FontStyle,FontWeight,ForeColor,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,ButtonOpacity;
    String ButtonShadowColor, ButtonHighlightColor, ButtonTextColor,
            HeaderFontSize, HeaderFontStyle, HeaderFontWeight, HeaderTextColor;
    String LogoVisible,TitleVisible;

    ProgressDialog dialog1;
    /**
     * Static, so one instance is shared by every MenuLogin and outlives any single activity.
     */
    protected static LocalActivityManager mLocalActivityManager;
    TextView Forgot,Or,SignUp,heading;
    ImageView facebook,gmail;
    SocialAuthAdapter adapter = null;
    ImageView clogo;
    String UserId,CompanyName,LocationId,EmailId,Note,image_code,gender,p_id,p_name,bookdate,Provider_phoneno,timestart,
            employeeName,endtime ,workingdays,specialities,rolename,Order,Promo,useraddid,p_line1,p_line2,p_city,p_state,p_zipCode,visitReason,OrderType;
    String AuthorizationError, SuccessMsg, BACKDUMMY, TotalSum, c_id, dob, firstName, lastName, logo;
    boolean emailcheck;
    /**
     * These four lists are filled independently; nothing here keeps their lengths equal.
     */
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemprice = new ArrayList<String>();
    ArrayList<String> itemquan = new ArrayList<String>();
    ArrayList<String> itemqid = new ArrayList<String>();
    int PromoCount;
    String AddressId;
    String AddressId1;
    String AppName, CompanyId, AppId;

    Dialog dialog;

    /* Google +*/

    private static final String TAG = "MainActivity";

    /**
     * Request code passed when the sign-in resolution is started; a result is matched back to it
     * by this value.
     */
    private static final int RC_SIGN_IN = 0;
    // Profile pic image size in pixels
    private static final int PROFILE_PIC_SIZE = 400;

    /**
     * A flag indicating that a PendingIntent is in progress and prevents us
     * from starting further intents.
     */
    private boolean mIntentInProgress;

    private boolean mSignInClicked;

    private GoogleApiClient mGoogleApiClient;

    private ConnectionResult mConnectionResult;

    Typeface typeface2, typeface3, typeface1;
    String fontpath1, fontpath2, fontpath3;

    ProgressDialog dialog2;
    // 30 minutes
    Waiter waiter = new Waiter(30 * 60 * 1000L, this);

    Animation a;

}
