/*
 * Sends a login request over Volley and turns the server's JSON reply into a stored user profile
 * plus a status for a listener. login stores the listener, user name, token and logged-in flag on
 * the shared instance, adds the app version to the parameters, and queues a StringPostRequest
 * whose success and error callbacks are this same object. onResponse parses the reply. On SUCCESS
 * or LOGINOTP it reads a long fixed set of profile, feature-flag and payment fields, builds the
 * notice list, saves everything through the static UserSession and then tells the listener; other
 * codes and parse failures become ERROR results. onErrorResponse maps HTTP status codes to
 * configured messages and records each failure with Crashlytics, and the UserSession used for
 * saving is only created by getInstance.
 */
package app.session;

import android.content.Context;
import android.util.Log;

import app.config.AppConfig;
import app.core.session.UserSession;
import app.core.data.AppData;
import app.listener.ResponseListener;
import app.model.Notice;
import app.network.RequestQueueProvider;
import app.network.StringPostRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves one login at a time: login writes the per-call fields below, and onResponse or
 * onErrorResponse later reads them. The object is its own Volley success and error listener, so
 * the fields act as shared state between the call and its asynchronous answer.
 */
public class LoginClient implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Log tag for every Log.e call in this class; those calls run only when AppConfig.ready is
     * true.
     */
    public static final String TAG = "b0";

    // Helper instances & variables..
    public static LoginClient instance;
    /**
     * Static, and assigned only inside getInstance together with the first instance. A LoginClient
     * made directly with the constructor gets a usable dbHelper only if getInstance has already
     * run, and onResponse needs it to save.
     */
    public static UserSession dbHelper;
    /**
     * Passed as the login status when a SUCCESS reply is saved. login sets it to "login" or
     * "logout" from its loggedIn argument. The LOGINOTP path does not read it and always saves
     * "logout".
     */
    public String loginStatus = "logout";
    public Context context;
    public RequestQueue requestQueue;
    /**
     * Replaced on every login call, so only the most recent caller receives results.
     */
    public ResponseListener callback;
    /**
     * userName and authToken come from the login call, not from the server, and are passed
     * unchanged to saveUserData on both saving paths.
     */
    public String userName;
    public String authToken;
    /**
     * Kept from the last login call; within this class only the loginStatus derived from it is
     * read.
     */
    public boolean loggedIn = false;
    /**
     * Replaced with a new empty list at the start of every onResponse, so notices from an earlier
     * reply never mix with the current one.
     */
    public List<Notice> notices;
    /**
     * Text put in front of every Crashlytics report from this class. It stays "blank" until the
     * first login call, so an error reported before any login carries that prefix.
     */
    public String requestInfo="blank";
    /**
     * The last login request, cancelled when another login starts before its answer arrives.
     */
    public Request<String> pendingRequest;


    // Constructor
    public LoginClient(Context context) {
        // Only the context and request queue are set here. The queue is fetched once from
        // RequestQueueProvider and reused for every login through this object.
        this.context = context;
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    /**
     * Builds the instance and the static UserSession together on the first call. Later calls
     * return the same instance and ignore their context argument, so the first caller's context is
     * the one kept and used for saving.
     */
    public static LoginClient getInstance(Context context) {
        if (instance == null) {
            instance = new LoginClient(context);
            dbHelper = new UserSession(context);
        }
        return instance;
    }

    /**
     * Handles a failed request. An error without a network response or its data, such as a
     * timeout or no connectivity, gives the listener the internal error message.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Along this path the listener is called once with an ERROR result and a message chosen
        // from AppConfig. If that mapping or the listener throws, the catch below calls the
        // listener again with the internal error message.
        try {


            // A response body is needed to pick a message from the status. A timeout or a lost
            // connection leaves networkResponse null and goes to the else branch.
            if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                int statusCode = 0;
                if (volleyError.networkResponse != null)
                    statusCode = volleyError.networkResponse.statusCode;

                // Fixed mapping: 404 gives notFoundMessage, 500 gives genericErrorMessage, 503
                // gives maintenanceMessage and 504 gives gatewayTimeoutMessage. For example, a 503
                // reply with a body reaches the listener as ("ERROR",
                // AppConfig.maintenanceMessage).
                if (statusCode == 404) {
                    callback.onResult("ERROR", AppConfig.notFoundMessage);
                } else if (statusCode == 500) {
                    callback.onResult("ERROR", AppConfig.genericErrorMessage);
                } else if (statusCode == 503) {
                    callback.onResult("ERROR", AppConfig.maintenanceMessage);
                } else if (statusCode == 504) {
                    callback.onResult("ERROR", AppConfig.gatewayTimeoutMessage);
                } else {
                    // Any other status that came with a body, such as 400 or 401, falls through to
                    // the internal error message.
                    callback.onResult("ERROR", AppConfig.internalErrorMessage);
                }

                // Only Volley's message is logged here, not the status code or the body.
                if (AppConfig.ready)
                    Log.e(TAG, "onErrorResponse  :: " + volleyError.getMessage());

            } else {
                // A failure with no response or no body gets the same internal error message as an
                // unmapped status.
                callback.onResult("ERROR", AppConfig.internalErrorMessage);
            }

        } catch (Exception e) {
            // A failure inside the status mapping or inside the listener ends here, and the
            // listener is called a second time with the internal error message.
            e.printStackTrace();
            callback.onResult("ERROR", AppConfig.internalErrorMessage);
        }

        // Runs on every error, after the listener was called. The report is prefixed with
        // requestInfo, which holds the URL and parameter names only, never their values.
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestInfo + " "+volleyError.toString()));
    }

    /**
     * Volley calls this with the body text of a successful HTTP reply. Outcomes: SUCCESS with
     * otpstatus "false" saves the profile and passes ("SUCCESS", status). LOGINOTP with otpstatus
     * "true" saves it as logged out and passes ("LOGINOTP", status). FAILED passes ("FAILED",
     * status). Any other code passes ("ERROR", status). Bad JSON or any missing key gives
     * ("ERROR", "Something wrong happening!!!").
     */
    @Override
    public void onResponse(String response) {


        try {
            // A fresh list is made for each reply. Lists handed out by earlier replies, such as
            // through AppData.noticeList, keep their old contents.
            notices = new ArrayList<>();

            // Only these three exact texts count as empty. Other non-object text, such as
            // whitespace or "[1]", goes on to the JSONObject constructor, throws, and ends in the
            // catch with the generic ERROR message.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                callback.onResult("ELSE", "Server not Responding!");
            } else {
                // The reply must be a single JSON object; any parse error goes to the catch below.
                JSONObject jsonObject = new JSONObject(response);

                // Both keys are required, and getString throws when a key is missing, so a reply
                // without statuscode or status ends in the catch. getString also turns non-text
                // values into text, so a numeric value still reads as a String.
                String statusCode = jsonObject.getString("statuscode");
                String status = jsonObject.getString("status");

                // The comparison is exact and case-sensitive: "success" would not match and would
                // fall to the generic ERROR branch.
                if (statusCode.equals("SUCCESS")) {

                    // Every key read with getString in this block must be present. A JSON null
                    // reads as the text "null". One missing key throws, so nothing is saved and
                    // the listener gets the generic ERROR result. All values stay as text and go
                    // to saveUserData as Strings.
                    String balance = jsonObject.getString("balance");
                    String dmrBalance = jsonObject.getString("dmrbalance");
                    String lastLogin = jsonObject.getString("lastlogin");
                    String lastActivity = jsonObject.getString("lastactivity");
                    String email = jsonObject.getString("email");
                    String showAd = jsonObject.getString("showad");
                    String addUnitId = jsonObject.getString("addunitid");
                    String enableMobile = jsonObject.getString("enablemobile");
                    String enableDth = jsonObject.getString("enabledth");
                    String enableDataCard = jsonObject.getString("enabledatacard");
                    String enablePostpaid = jsonObject.getString("enablepostpaid");
                    String enableElectricity = jsonObject.getString("enableelectricity");
                    String enableGas = jsonObject.getString("enablegas");
                    String enableBroadband = jsonObject.getString("enablebroadband");
                    String enableInsurance = jsonObject.getString("enableinsurance");
                    String enableMoneyTransferImps = jsonObject.getString("enablemoneytransferimps");
                    String enableDthConnection = jsonObject.getString("enabledthconnection");
                    String enableBusBooking = jsonObject.getString("enablebusbooking");
                    String enableLandline = jsonObject.getString("enablelandline");
                    String enableWaterBill = jsonObject.getString("enablewaterbill");
                    String enableTrafficChallan = jsonObject.getString("enabletrafficchallan");
                    String enableWalletRecharge = jsonObject.getString("enablewalletrecharge");
                    String enablePancardApplication = jsonObject.getString("enablepancardapplication");
                    String enableJiophoneBooking = jsonObject.getString("enablejiophonebooking");
                    String enableLoan = jsonObject.getString("enableloan");
                    String enableFastag = jsonObject.getString("enablefastag");
                    String enableCableTv = jsonObject.getString("enablecabletv");
                    String enableClubsAndAssociations = jsonObject.getString("enableclubsandassociations");
                    String enableCreditCard = jsonObject.getString("enablecreditcard");
                    String enableEducationFees = jsonObject.getString("enableeducationfees");
                    String enableHealthInsurance = jsonObject.getString("enablehealthinsurance");
                    String enableHospital = jsonObject.getString("enablehospital");
                    String enableHousingSociety = jsonObject.getString("enablehousingsociety");
                    String enableLifeInsurance = jsonObject.getString("enablelifeinsurance");
                    String enableLpgGas = jsonObject.getString("enablelpggas");
                    String enableMunicipalServices = jsonObject.getString("enablemunicipalservices");
                    String enableMunicipalTaxes = jsonObject.getString("enablemunicipaltaxes");
                    String enableMutualFund = jsonObject.getString("enablemutualfund");
                    String enableSubscriptionFees = jsonObject.getString("enablesubscriptionfees");

                    String firstName = jsonObject.getString("firstname");
                    String lastName = jsonObject.getString("lastname");
                    String outletName = jsonObject.getString("outletname");
                    String pincode = jsonObject.getString("pincode");
                    String address = jsonObject.getString("address");
                    String dob = jsonObject.getString("dob");

                    String role = jsonObject.getString("role");

                    String allowAddBalance = jsonObject.getString("allowaddbalance");
                    String allowReverseBalance = jsonObject.getString("allowreversebalance");
                    String allowRequestPayment = jsonObject.getString("allowrequestpayment");
                    String allowUpdatePaymentRequests = jsonObject.getString("allowupdatepaymentrequests");

                    String otpStatus = jsonObject.getString("otpstatus");

                    // Only the SUCCESS path reads this key. The LOGINOTP path never looks for it
                    // and saves "0" in its place.
                    String apiToken = jsonObject.getString("apiToken");

                    String showBackground = jsonObject.getString("showbackground");
                    String backgroundImagePath = jsonObject.getString("backgroundimagepath");

                    String enableClareImps = jsonObject.getString("enableclareimps");

                    String separateDmrBalance = jsonObject.getString("separatedmrbalance");

                    String iconPath = jsonObject.getString("iconpath");

                    String enableMembers = jsonObject.getString("enablemembers");

                    String aadhaarNumber = jsonObject.getString("aadhaarnumber");
                    String pancard = jsonObject.getString("pancard");
                    String gstin = jsonObject.getString("gstin");
                    String isAadharVerified = jsonObject.getString("isaadharverified");
                    String isPancardVerified = jsonObject.getString("ispancardverified");
                    String isGstinVerified = jsonObject.getString("isgstinverified");
                    String aadhaarFilePath = jsonObject.getString("aadhaarfilepath");
                    String pancardFilePath = jsonObject.getString("pancardfilepath");

                    String validateAadharAndPan = jsonObject.getString("validateaadharandpan");
                    String showCustomerMobileInElectricity = jsonObject.getString("showcustomermobileinelectricity");
                    String enableTranServeDmr = jsonObject.getString("enabletranservedmr");

                    String downlineMasterDistPackage = jsonObject.getString("downlinemasterdistpackage");
                    String downlineDistributorPackage = jsonObject.getString("downlinedistributorpackage");
                    String downlineRetailerPackage = jsonObject.getString("downlineretailerpackage");

                    String enableEkoImps =jsonObject.getString("enableekoimps");

                    String allowCreateVendor = jsonObject.getString("allowcreatevendor");
                    String allowCreateDealer = jsonObject.getString("allowcreatedealer");
                    String allowCreateMDealer = jsonObject.getString("allowcreatemdealer");
                    String allowCreateSDealer = jsonObject.getString("allowcreatesdealer");


                    String saleTarget = jsonObject.getString("saletarget");
                    String totalSales = jsonObject.getString("totalsales");
                    String remainingTarget = jsonObject.getString("remainingtarget");
                    String totalSuccess = jsonObject.getString("totalsuccess");
                    String totalFailed = jsonObject.getString("totalfailed");
                    String totalPending = jsonObject.getString("totalpending");
                    String totalRefund = jsonObject.getString("totalrefund");

                    String enableInstantPayDmr=jsonObject.getString("enableinstantpaydmr");
                    String enableMplan=jsonObject.getString("enablemplan");

                    String enablePg = jsonObject.getString("enablepg");
                    String pgMinAmt = jsonObject.getString("pgminamt");
                    String pgMaxAmt = jsonObject.getString("pgmaxamt");
                    String enablePgMain = jsonObject.getString("enablepgmain");
                    String enablePgDmr = jsonObject.getString("enablepgdmr");
                    String razorpayKey = jsonObject.getString("razorpay_key");
                    String razorpayKeyDmr = jsonObject.getString("razorpay_key_dmr");

                    //aeps
                    String enableAeps = jsonObject.getString("enableaeps");
                    String enableAepsSettlement = jsonObject.getString("enableaepssettlement");
                    String enableEkoSettlement = jsonObject.getString("enableekosettlement");


                    String enableUpiNative = jsonObject.getString("enableupinative");
                    String enableRazorpayUpiIntent = jsonObject.getString("enablerazorpayupiintent");
                    String enableScanToPay = jsonObject.getString("enablescantopay");
                    String upiNativeApi = jsonObject.getString("upinativeapi");

                    String showQrCode = jsonObject.getString("showqrcode");

                    String pgUpiNativeMinAmt = jsonObject.getString("pgupinativeminamt");
                    String pgUpiNativeMaxAmt = jsonObject.getString("pgupinativemaxamt");

                    String utiUsername = jsonObject.getString("utiusername");
                    String utiPassword = jsonObject.getString("utipassword");
                    String pancardBookingOpcode = jsonObject.getString("pancardbookingopcode");
                    String pancardBookingAmount = jsonObject.getString("pancardbookingamount");
                    String jiophoneBookingOpcode = jsonObject.getString("jiophonebookingopcode");
                    String jiophoneBookingAmount = jsonObject.getString("jiophonebookingamount");

                    String bulkPayToken = jsonObject.getString("bulkpaytoken");

                    //files domain
                    String filesDomain = jsonObject.getString("filesdomain");

                    //fingpay merchant login pin
                    String fingpayMerchantLoginPin = jsonObject.getString("fingpay_merchantLoginPin");
                    String enableIpayAeps = jsonObject.getString("enableipayaeps");
                    String enableFingpayAeps = jsonObject.getString("enablefingpayaeps");

                    String enableVoiceNotification = jsonObject.getString("enablevoicenotification");

                    //referral program
                    String referralCode = jsonObject.getString("referralcode");
                    String referralMessage = jsonObject.getString("referralmessage");

                    //kyc
                    String enableKyc = jsonObject.getString("enablekyc");
                    String kycStatus = jsonObject.getString("kycstatus");
                    String kycRemark = jsonObject.getString("kycremark");

                    // Empty defaults are kept whenever the reply has no usable kyc object.
                    String kycAadhaarNumber = "";
                    String kycPancard = "";
                    String kycAadhaarFilePath = "";
                    String kycAadhaarFile2Path = "";
                    String kycPancardFilePath = "";
                    String kycProfilePicturePath= "";
                    String kycShopPicturePath = "";

                    // The has check covers an absent key, and getString turns a JSON null into the
                    // text "null", so both keep the defaults above. Any other value must be an
                    // object with all seven keys, or getJSONObject or getString throws and the
                    // whole login reports ERROR.
                    if(jsonObject.has("kyc") && !jsonObject.getString("kyc").equals("null"))
                    {
                        JSONObject jsonObjectKYC = jsonObject.getJSONObject("kyc");
                        kycAadhaarNumber = jsonObjectKYC.getString("aadhaarnumber");
                        kycPancard = jsonObjectKYC.getString("pancard");
                        kycAadhaarFilePath = jsonObjectKYC.getString("aadhaarfilepath");
                        kycAadhaarFile2Path = jsonObjectKYC.getString("aadhaarfile2path");
                        kycPancardFilePath = jsonObjectKYC.getString("pancardfilepath");
                        kycProfilePicturePath = jsonObjectKYC.getString("profilepicturepath");
                        kycShopPicturePath = jsonObjectKYC.getString("shoppicturepath");
                    }

                    //notices
                    JSONArray jsonArray = jsonObject.getJSONArray("notices");
                    // The notices array is required, and every entry needs message and type.
                    // Entries keep the server's order; an empty array leaves an empty list that is
                    // still saved and published.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectNotice = jsonArray.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setMessage(jsonObjectNotice.getString("message"));
                        notice.setType(jsonObjectNotice.getString("type"));
                        notices.add(notice);

                    }

                    //last recharge status:
                    String lastRechargeProviderName = "";
                    // With no last recharge the amount is saved as "0.0" and the timestamp as the
                    // text "null", while provider, number and status stay empty.
                    String lastRechargeMn = "";
                    String lastRechargeAmt = "0.0";
                    String lastRechargeTimestamp = "null";
                    String lastRechargeStatus = "";
                    // Unlike kyc there is no has check here, so the lastrecharge key must be
                    // present. A JSON null reads as "null" and keeps the defaults; any other value
                    // must be an object with all five keys.
                    if (!jsonObject.getString("lastrecharge").equals("null")) {
                        JSONObject jsonObjectLastRecharge = jsonObject.getJSONObject("lastrecharge");
                        lastRechargeProviderName = jsonObjectLastRecharge.getString("providername");
                        lastRechargeMn = jsonObjectLastRecharge.getString("mn");
                        lastRechargeAmt = jsonObjectLastRecharge.getString("amt");
                        lastRechargeTimestamp = jsonObjectLastRecharge.getString("timestamp");
                        lastRechargeStatus = jsonObjectLastRecharge.getString("status");
                    }

                    // The save and the listener call both depend on otpstatus being exactly
                    // "false". saveUserData takes a long list of positional Strings, some of them
                    // fixed such as "hi" and "", so a reordered or missing argument still compiles
                    // and would store a value under the wrong field. Keep the order in step with
                    // UserSession.
                    if(otpStatus.equals("false")) {
                        // Saving User Data On Successful Login...
                        dbHelper.saveUserData(context, loginStatus, userName, authToken, balance,
                                lastLogin, lastActivity, email, showAd, addUnitId, apiToken, "hi",firstName,lastName,pincode, address, outletName,
                                enableMobile, enablePostpaid, enableDth, enableDataCard, enableElectricity,
                                enableGas, enableBroadband, enableInsurance, enableMoneyTransferImps, enableDthConnection,
                                enableBusBooking, enableLandline, enableWaterBill, enableTrafficChallan, enableWalletRecharge, dob,
                                role, lastRechargeProviderName, lastRechargeMn, lastRechargeAmt, lastRechargeTimestamp, lastRechargeStatus,
                                allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImagePath,
                                enableClareImps,separateDmrBalance,dmrBalance,
                                iconPath,enableMembers, aadhaarNumber,pancard,gstin, isAadharVerified,isPancardVerified,isGstinVerified,
                                aadhaarFilePath, pancardFilePath, validateAadharAndPan,"",showCustomerMobileInElectricity,enableTranServeDmr,downlineMasterDistPackage,downlineDistributorPackage,downlineRetailerPackage,
                                allowCreateVendor,allowCreateDealer,allowCreateMDealer,allowCreateSDealer,enableInstantPayDmr,enableEkoImps, kycAadhaarNumber, kycPancard, kycAadhaarFilePath, kycAadhaarFile2Path, kycPancardFilePath, kycProfilePicturePath, kycShopPicturePath, enableKyc, kycStatus,kycRemark,enableMplan,
                                saleTarget, totalSales, remainingTarget,totalSuccess, totalFailed, totalPending, totalRefund,
                                pgMinAmt, pgMaxAmt, enablePg,enableAeps, enableAepsSettlement, enableEkoSettlement, enablePgMain, enablePgDmr, razorpayKey,razorpayKeyDmr, enableUpiNative, enableScanToPay,showQrCode,pgUpiNativeMinAmt, pgUpiNativeMaxAmt, enableLoan, enableFastag,
                                enableCableTv, enableClubsAndAssociations, enableCreditCard, enableEducationFees, enableHealthInsurance,
                                enableHospital, enableHousingSociety, enableLifeInsurance, enableLpgGas, enableMunicipalServices, enableMunicipalTaxes,
                                enableMutualFund, enableSubscriptionFees, enablePancardApplication, enableJiophoneBooking,
                                utiUsername,utiPassword,pancardBookingOpcode,pancardBookingAmount,jiophoneBookingOpcode,
                                jiophoneBookingAmount, enableRazorpayUpiIntent, upiNativeApi, bulkPayToken, filesDomain, fingpayMerchantLoginPin, enableIpayAeps, enableFingpayAeps, enableVoiceNotification,
                                referralCode,referralMessage);
                        // The notices field, AppData.noticeList and the list given to saveNotices
                        // are the same object until the next reply replaces the field.
                        AppData.noticeList = notices;
                        dbHelper.saveNotices(notices);
                        // The listener is told last, after the profile and notices are stored, so
                        // it can read the saved session at once. statusCode here is always
                        // "SUCCESS".
                        callback.onResult(statusCode, status);


                    }

                } else {
                    // This branch reads the same keys as SUCCESS, except that apiToken is not read
                    // at all. The same all-or-nothing rule applies: one missing key sends the
                    // whole reply to the catch.
                    if (statusCode.equals("LOGINOTP")) {

                        String balance = jsonObject.getString("balance");
                        String dmrBalance = jsonObject.getString("dmrbalance");
                        String lastLogin = jsonObject.getString("lastlogin");
                        String lastActivity = jsonObject.getString("lastactivity");
                        String email = jsonObject.getString("email");
                        String showAd = jsonObject.getString("showad");
                        String addUnitId = jsonObject.getString("addunitid");
                        String enableMobile = jsonObject.getString("enablemobile");
                        String enableDth = jsonObject.getString("enabledth");
                        String enableDataCard = jsonObject.getString("enabledatacard");
                        String enablePostpaid = jsonObject.getString("enablepostpaid");
                        String enableElectricity = jsonObject.getString("enableelectricity");
                        String enableGas = jsonObject.getString("enablegas");
                        String enableBroadband = jsonObject.getString("enablebroadband");
                        String enableInsurance = jsonObject.getString("enableinsurance");
                        String enableMoneyTransferImps = jsonObject.getString("enablemoneytransferimps");
                        String enableDthConnection = jsonObject.getString("enabledthconnection");
                        String enableBusBooking = jsonObject.getString("enablebusbooking");
                        String enableLandline = jsonObject.getString("enablelandline");
                        String enableWaterBill = jsonObject.getString("enablewaterbill");
                        String enableTrafficChallan = jsonObject.getString("enabletrafficchallan");
                        String enableWalletRecharge = jsonObject.getString("enablewalletrecharge");
                        String enablePancardApplication = jsonObject.getString("enablepancardapplication");
                        String enableJiophoneBooking = jsonObject.getString("enablejiophonebooking");
                        String enableLoan = jsonObject.getString("enableloan");
                        String enableFastag = jsonObject.getString("enablefastag");
                        String enableCableTv = jsonObject.getString("enablecabletv");
                        String enableClubsAndAssociations = jsonObject.getString("enableclubsandassociations");
                        String enableCreditCard = jsonObject.getString("enablecreditcard");
                        String enableEducationFees = jsonObject.getString("enableeducationfees");
                        String enableHealthInsurance = jsonObject.getString("enablehealthinsurance");
                        String enableHospital = jsonObject.getString("enablehospital");
                        String enableHousingSociety = jsonObject.getString("enablehousingsociety");
                        String enableLifeInsurance = jsonObject.getString("enablelifeinsurance");
                        String enableLpgGas = jsonObject.getString("enablelpggas");
                        String enableMunicipalServices = jsonObject.getString("enablemunicipalservices");
                        String enableMunicipalTaxes = jsonObject.getString("enablemunicipaltaxes");
                        String enableMutualFund = jsonObject.getString("enablemutualfund");
                        String enableSubscriptionFees = jsonObject.getString("enablesubscriptionfees");

                        String firstName = jsonObject.getString("firstname");
                        String lastName = jsonObject.getString("lastname");
                        String outletName = jsonObject.getString("outletname");
                        String pincode = jsonObject.getString("pincode");
                        String address = jsonObject.getString("address");
                        String dob = jsonObject.getString("dob");

                        String role = jsonObject.getString("role");

                        String allowAddBalance = jsonObject.getString("allowaddbalance");
                        String allowReverseBalance = jsonObject.getString("allowreversebalance");
                        String allowRequestPayment = jsonObject.getString("allowrequestpayment");
                        String allowUpdatePaymentRequests = jsonObject.getString("allowupdatepaymentrequests");

                        // Read here because the save below runs only when this value is exactly
                        // "true".
                        String otpStatus = jsonObject.getString("otpstatus");

                        String showBackground = jsonObject.getString("showbackground");
                        String backgroundImagePath = jsonObject.getString("backgroundimagepath");

                        String enableClareImps = jsonObject.getString("enableclareimps");

                        String separateDmrBalance = jsonObject.getString("separatedmrbalance");

                        String iconPath = jsonObject.getString("iconpath");

                        String enableMembers = jsonObject.getString("enablemembers");

                        String aadhaarNumber = jsonObject.getString("aadhaarnumber");
                        String pancard = jsonObject.getString("pancard");
                        String gstin = jsonObject.getString("gstin");
                        String isAadharVerified = jsonObject.getString("isaadharverified");
                        String isPancardVerified = jsonObject.getString("ispancardverified");
                        String isGstinVerified = jsonObject.getString("isgstinverified");
                        String aadhaarFilePath = jsonObject.getString("aadhaarfilepath");
                        String pancardFilePath = jsonObject.getString("pancardfilepath");

                        String validateAadharAndPan = jsonObject.getString("validateaadharandpan");
                        String showCustomerMobileInElectricity = jsonObject.getString("showcustomermobileinelectricity");
                        String enableTranServeDmr = jsonObject.getString("enabletranservedmr");

                        String downlineMasterDistPackage = jsonObject.getString("downlinemasterdistpackage");
                        String downlineDistributorPackage = jsonObject.getString("downlinedistributorpackage");
                        String downlineRetailerPackage = jsonObject.getString("downlineretailerpackage");

                        String enableEkoImps =jsonObject.getString("enableekoimps");

                        String allowCreateVendor = jsonObject.getString("allowcreatevendor");
                        String allowCreateDealer = jsonObject.getString("allowcreatedealer");
                        String allowCreateMDealer = jsonObject.getString("allowcreatemdealer");
                        String allowCreateSDealer = jsonObject.getString("allowcreatesdealer");

                        String saleTarget = jsonObject.getString("saletarget");
                        String totalSales = jsonObject.getString("totalsales");
                        String remainingTarget = jsonObject.getString("remainingtarget");
                        String totalSuccess = jsonObject.getString("totalsuccess");
                        String totalFailed = jsonObject.getString("totalfailed");
                        String totalPending = jsonObject.getString("totalpending");
                        String totalRefund = jsonObject.getString("totalrefund");

                        String enableInstantPayDmr=jsonObject.getString("enableinstantpaydmr");
                        String enableMplan=jsonObject.getString("enablemplan");

                        String enablePg = jsonObject.getString("enablepg");
                        String pgMinAmt = jsonObject.getString("pgminamt");
                        String pgMaxAmt = jsonObject.getString("pgmaxamt");
                        String enablePgMain = jsonObject.getString("enablepgmain");
                        String enablePgDmr = jsonObject.getString("enablepgdmr");
                        String razorpayKey = jsonObject.getString("razorpay_key");
                        String razorpayKeyDmr = jsonObject.getString("razorpay_key_dmr");

                        //aeps
                        String enableAeps = jsonObject.getString("enableaeps");
                        String enableAepsSettlement = jsonObject.getString("enableaepssettlement");
                        String enableEkoSettlement = jsonObject.getString("enableekosettlement");


                        String enableUpiNative = jsonObject.getString("enableupinative");
                        String enableRazorpayUpiIntent = jsonObject.getString("enablerazorpayupiintent");
                        String enableScanToPay = jsonObject.getString("enablescantopay");
                        String upiNativeApi = jsonObject.getString("upinativeapi");

                        String showQrCode = jsonObject.getString("showqrcode");
                        String pgUpiNativeMinAmt = jsonObject.getString("pgupinativeminamt");
                        String pgUpiNativeMaxAmt = jsonObject.getString("pgupinativemaxamt");

                        String utiUsername = jsonObject.getString("utiusername");
                        String utiPassword = jsonObject.getString("utipassword");
                        String pancardBookingOpcode = jsonObject.getString("pancardbookingopcode");
                        String pancardBookingAmount = jsonObject.getString("pancardbookingamount");
                        String jiophoneBookingOpcode = jsonObject.getString("jiophonebookingopcode");
                        String jiophoneBookingAmount = jsonObject.getString("jiophonebookingamount");

                        String bulkPayToken = jsonObject.getString("bulkpaytoken");

                        //files domain
                        String filesDomain = jsonObject.getString("filesdomain");

                        //fingpay merchant login pin
                        String fingpayMerchantLoginPin = jsonObject.getString("fingpay_merchantLoginPin");

                        String enableIpayAeps = jsonObject.getString("enableipayaeps");
                        String enableFingpayAeps = jsonObject.getString("enablefingpayaeps");

                        String enableVoiceNotification = jsonObject.getString("enablevoicenotification");

                        //referral program
                        String referralCode = jsonObject.getString("referralcode");
                        String referralMessage = jsonObject.getString("referralmessage");

                        //kyc
                        String enableKyc = jsonObject.getString("enablekyc");
                        String kycStatus = jsonObject.getString("kycstatus");
                        String kycRemark = jsonObject.getString("kycremark");

                        String kycAadhaarNumber = "";
                        String kycPancard = "";
                        String kycAadhaarFilePath = "";
                        String kycAadhaarFile2Path = "";
                        String kycPancardFilePath = "";
                        String kycProfilePicturePath= "";
                        String kycShopPicturePath = "";

                        // Same handling as in the SUCCESS branch: an absent or null kyc keeps the
                        // empty defaults.
                        if(jsonObject.has("kyc") && !jsonObject.getString("kyc").equals("null"))
                        {
                            JSONObject jsonObjectKYC = jsonObject.getJSONObject("kyc");
                            kycAadhaarNumber = jsonObjectKYC.getString("aadhaarnumber");
                            kycPancard = jsonObjectKYC.getString("pancard");
                            kycAadhaarFilePath = jsonObjectKYC.getString("aadhaarfilepath");
                            kycAadhaarFile2Path = jsonObjectKYC.getString("aadhaarfile2path");
                            kycPancardFilePath = jsonObjectKYC.getString("pancardfilepath");
                            kycProfilePicturePath = jsonObjectKYC.getString("profilepicturepath");
                            kycShopPicturePath = jsonObjectKYC.getString("shoppicturepath");
                        }

                        //notices
                        JSONArray jsonArray = jsonObject.getJSONArray("notices");
                        // Notices are collected the same way as in the SUCCESS branch and are
                        // published only if the save below runs.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectNotice = jsonArray.getJSONObject(i);
                            Notice notice = new Notice();
                            notice.setMessage(jsonObjectNotice.getString("message"));
                            notice.setType(jsonObjectNotice.getString("type"));
                            notices.add(notice);

                        }

                        //last recharge status:
                        String lastRechargeProviderName = "";
                        String lastRechargeMn = "";
                        String lastRechargeAmt = "0.0";
                        String lastRechargeTimestamp = "null";
                        String lastRechargeStatus = "";
                        // lastrecharge is required here as well; null keeps the defaults.
                        if (!jsonObject.getString("lastrecharge").equals("null")) {
                            JSONObject jsonObjectLastRecharge = jsonObject.getJSONObject("lastrecharge");
                            lastRechargeProviderName = jsonObjectLastRecharge.getString("providername");
                            lastRechargeMn = jsonObjectLastRecharge.getString("mn");
                            lastRechargeAmt = jsonObjectLastRecharge.getString("amt");
                            lastRechargeTimestamp = jsonObjectLastRecharge.getString("timestamp");
                            lastRechargeStatus = jsonObjectLastRecharge.getString("status");
                        }

                        // While a login awaits its OTP, the profile is saved with the status
                        // "logout" and the fixed token "0" in place of an apiToken from this
                        // reply. The session is stored, but it is not marked as logged in.
                        if(otpStatus.equals("true")) {
                            // Saving User Data while the login awaits OTP...
                            dbHelper.saveUserData(context, "logout", userName, authToken, balance,
                                    lastLogin, lastActivity, email, showAd, addUnitId, "0", "hi",firstName,lastName,pincode, address, outletName,
                                    enableMobile, enablePostpaid, enableDth, enableDataCard, enableElectricity,
                                    enableGas, enableBroadband, enableInsurance, enableMoneyTransferImps, enableDthConnection,
                                    enableBusBooking, enableLandline, enableWaterBill, enableTrafficChallan, enableWalletRecharge, dob,
                                    role, lastRechargeProviderName, lastRechargeMn, lastRechargeAmt, lastRechargeTimestamp, lastRechargeStatus,
                                    allowAddBalance, allowReverseBalance, allowRequestPayment, allowUpdatePaymentRequests, showBackground, backgroundImagePath,
                                    enableClareImps,separateDmrBalance,dmrBalance,
                                    iconPath,enableMembers, aadhaarNumber,pancard,gstin, isAadharVerified,isPancardVerified,isGstinVerified,
                                    aadhaarFilePath, pancardFilePath, validateAadharAndPan,"",showCustomerMobileInElectricity, enableTranServeDmr,downlineMasterDistPackage,downlineDistributorPackage,downlineRetailerPackage,
                                    allowCreateVendor,allowCreateDealer,allowCreateMDealer,allowCreateSDealer, enableInstantPayDmr, enableEkoImps,
                                    kycAadhaarNumber, kycPancard, kycAadhaarFilePath, kycAadhaarFile2Path, kycPancardFilePath, kycProfilePicturePath, kycShopPicturePath, enableKyc, kycStatus,kycRemark,enableMplan,
                                    saleTarget, totalSales, remainingTarget,totalSuccess, totalFailed, totalPending, totalRefund,
                                    pgMinAmt, pgMaxAmt, enablePg,enableAeps, enableAepsSettlement, enableEkoSettlement,enablePgMain, enablePgDmr, razorpayKey,razorpayKeyDmr, enableUpiNative, enableScanToPay,showQrCode,pgUpiNativeMinAmt, pgUpiNativeMaxAmt, enableLoan, enableFastag,
                                    enableCableTv, enableClubsAndAssociations, enableCreditCard, enableEducationFees, enableHealthInsurance,
                                    enableHospital, enableHousingSociety, enableLifeInsurance, enableLpgGas, enableMunicipalServices, enableMunicipalTaxes,
                                    enableMutualFund, enableSubscriptionFees, enablePancardApplication, enableJiophoneBooking,
                                    utiUsername,utiPassword,pancardBookingOpcode,pancardBookingAmount,jiophoneBookingOpcode,
                                    jiophoneBookingAmount,enableRazorpayUpiIntent, upiNativeApi,bulkPayToken,filesDomain, fingpayMerchantLoginPin, enableIpayAeps, enableFingpayAeps, enableVoiceNotification,
                                    referralCode,referralMessage);
                            // Notices are published and saved under the same condition as the
                            // profile.
                            AppData.noticeList = notices;
                            dbHelper.saveNotices(notices);

                            // statusCode here is always "LOGINOTP", and the listener gets it
                            // together with the server's status message.
                            callback.onResult(statusCode, status);

                        }

                    } else if (statusCode.equals("FAILED")) {
                        // The server's FAILED code and its message are passed on unchanged;
                        // nothing is saved.
                        callback.onResult(statusCode, status);
                    } else {
                        // Any other code is reported as ERROR, but with the server's own status
                        // text. For example, a reply whose statuscode is "BLOCKED" reaches the
                        // listener as ("ERROR", status).
                        callback.onResult("ERROR", status);
                    }

                }

            }

        } catch (Exception e) {
            // Catches JSONException from a malformed reply or a missing key, and any other
            // exception thrown while saving. The listener then gets this fixed message rather than
            // the exception text.
            callback.onResult("ERROR", "Something wrong happening!!!");

            // The response body carries tokens and passwords, so only the exception is reported
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestInfo + " "+e.toString()));

            // The exception is logged only in this mode; the Crashlytics report above is always
            // sent.
            if (AppConfig.ready) {
                Log.e(TAG, e.toString());
            }
        }

        // Runs after every reply, whether parsing worked or not.
        if (AppConfig.ready) {
            if (AppConfig.ready) Log.e(TAG, "Response  :: " + response);
        }
    }

    // Call To Login API with login credentials as POST Param...
    public void login(ResponseListener callback, String userName, String authToken, boolean loggedIn, String url, Map<String, String> param) {

        // The version from AppConfig is sent with every login so the server receives it as a
        // parameter.
        final String APP_VERSION = AppConfig.appVersion;

        // The version is added to the caller's own map, so the caller's map gains this entry too.
        // An entry already stored under versionKey is replaced.
        param.put(AppConfig.versionKey, APP_VERSION);

        // Creating Request...
        requestInfo=param.keySet().toString();
        // Per-call state lives on the shared instance and is set before the request is queued, so
        // the response handlers read these values. A second login before the first response
        // returns replaces them, so the first request is cancelled and its response never
        // delivered.
        if (pendingRequest != null)
            pendingRequest.cancel();
        // These assignments must come before the request is queued, because onResponse and
        // onErrorResponse read callback, userName, authToken and loginStatus when the answer
        // arrives.
        this.callback = callback;
        this.userName = userName;
        this.authToken = authToken;
        this.loggedIn = loggedIn;
        // For example, loggedIn true makes a later SUCCESS reply be saved with "login"; false
        // saves it with "logout".
        loginStatus = loggedIn ? "login" : "logout";
        // This instance is both the success and the error handler, so responses arrive in onResponse and
        // onErrorResponse above.
        Request<String> stringRequest = new StringPostRequest(url, param, this, this);

        if (AppConfig.ready) {
            Log.e(TAG, url.toString() + param.toString());
        }

        // Only the URL and parameter names are kept. This text prefixes every exception report
        // from onResponse and onErrorResponse, so parameter values are never part of it.
        requestInfo=url.toString() + param.keySet().toString();

        // Setting Timeout For Request...
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));

        // Adding Request To RequestQueue...
        pendingRequest = stringRequest;
        // The retry policy set above gives the first attempt 300000 ms and allows one retry. With
        // a multiplier of 1.0, Volley adds the current timeout times 1.0 before the retry, so the
        // second attempt waits 600000 ms. The worst case is therefore about 900 seconds, 15
        // minutes, before onErrorResponse runs.
        requestQueue.add(stringRequest);
    }


}
