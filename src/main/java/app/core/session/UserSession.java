/*
 * Wraps one private SharedPreferences file holding what the login response sent and the later
 * updates to it. saveUserData writes every login value in one batch, while the small setters,
 * saveSession and saveOffer change only a few keys. Getters read each key back with a fixed
 * default: "false" for the enable and allow flags, "0" for money and the api token, and empty text
 * for most others. Every instance opens the file by PREFS_NAME, so instances made anywhere in the
 * app share the same data. All values are strings, so callers compare text rather than booleans or
 * numbers.
 */
package app.core.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.model.Notice;

/**
 * The stored session: what the login response saved, in the app's SharedPreferences. Every value
 * is kept under the name of the saveUserData parameter that brought it.
 */
public class UserSession {
    /**
     * Changing this name opens a different file, so stored sessions and notices would no longer be
     * found.
     */
    public static final String PREFS_NAME = "zensazo_session";
    /**
     * Key of the joined notice text that saveNotices writes and getNotice reads.
     */
    public static final String NOTICES = "notices";

    private final SharedPreferences prefs;

    public UserSession(Context context) {
        // MODE_PRIVATE limits the file to this app. Within one process Android returns the same
        // SharedPreferences object for a name, so writes through one instance are seen by all
        // others.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The arguments are positional and all String, so two swapped values still compile and are
     * stored under each other's names; the caller must keep exactly this order. A null argument
     * removes that key, so its getter then returns its default instead of the earlier value.
     */
    public void saveUserData(Context context, String loginStatus, String userName, String authToken,
            String balance, String lastLogin, String lastActivity, String email, String showAd,
            String addUnitId, String apiToken, String ttsLanguage, String firstName, String lastName,
            String pincode, String address, String outletName, String enableMobile, String enablePostpaid,
            String enableDth, String enableDataCard, String enableElectricity, String enableGas,
            String enableBroadband, String enableInsurance, String enableMoneyTransferImps,
            String enableDthConnection, String enableBusBooking, String enableLandline, String enableWaterBill,
            String enableTrafficChallan, String enableWalletRecharge, String dob, String role,
            String lastRechargeProviderName, String lastRechargeMn, String lastRechargeAmt,
            String lastRechargeTimestamp, String lastRechargeStatus, String allowAddBalance,
            String allowReverseBalance, String allowRequestPayment, String allowUpdatePaymentRequests,
            String showBackground, String backgroundImagePath, String enableClareImps,
            String separateDmrBalance, String dmrBalance, String iconPath, String enableMembers,
            String aadhaarNumber, String pancard, String gstin, String isAadharVerified,
            String isPancardVerified, String isGstinVerified, String aadhaarFilePath, String pancardFilePath,
            String validateAadharAndPan, String reservedValue, String showCustomerMobileInElectricity,
            String enableTranServeDmr, String downlineMasterDistPackage, String downlineDistributorPackage,
            String downlineRetailerPackage, String allowCreateVendor, String allowCreateDealer,
            String allowCreateMDealer, String allowCreateSDealer, String enableInstantPayDmr,
            String enableEkoImps, String kycAadhaarNumber, String kycPancard, String kycAadhaarFilePath,
            String kycAadhaarFile2Path, String kycPancardFilePath, String kycProfilePicturePath,
            String kycShopPicturePath, String enableKyc, String kycStatus, String kycRemark,
            String enableMplan, String saleTarget, String totalSales, String remainingTarget,
            String totalSuccess, String totalFailed, String totalPending, String totalRefund, String pgMinAmt,
            String pgMaxAmt, String enablePg, String enableAeps, String enableAepsSettlement,
            String enableEkoSettlement, String enablePgMain, String enablePgDmr, String razorpayKey,
            String razorpayKeyDmr, String enableUpiNative, String enableScanToPay, String showQrCode,
            String pgUpiNativeMinAmt, String pgUpiNativeMaxAmt, String enableLoan, String enableFastag,
            String enableCableTv, String enableClubsAndAssociations, String enableCreditCard,
            String enableEducationFees, String enableHealthInsurance, String enableHospital,
            String enableHousingSociety, String enableLifeInsurance, String enableLpgGas,
            String enableMunicipalServices, String enableMunicipalTaxes, String enableMutualFund,
            String enableSubscriptionFees, String enablePancardApplication, String enableJiophoneBooking,
            String utiUsername, String utiPassword, String pancardBookingOpcode, String pancardBookingAmount,
            String jiophoneBookingOpcode, String jiophoneBookingAmount, String enableRazorpayUpiIntent,
            String upiNativeApi, String bulkPayToken, String filesDomain, String fingpayMerchantLoginPin,
            String enableIpayAeps, String enableFingpayAeps, String enableVoiceNotification,
            String referralCode, String referralMessage) {
        // One editor collects every put, so the login values become visible together when apply
        // runs at the end instead of one by one.
        SharedPreferences.Editor editor = prefs.edit();
        // isLoggedIn compares this value with "login", and saveSession later overwrites it on its
        // own.
        editor.putString("loginStatus", loginStatus);
        editor.putString("userName", userName);
        // Stored under "authToken". getPassword and saveSession read and write this same key.
        editor.putString("authToken", authToken);
        editor.putString("balance", balance);
        editor.putString("lastLogin", lastLogin);
        editor.putString("lastActivity", lastActivity);
        editor.putString("email", email);
        editor.putString("showAd", showAd);
        editor.putString("addUnitId", addUnitId);
        // Read back by getToken and getApiToken, both of which default to "0".
        editor.putString("apiToken", apiToken);
        editor.putString("ttsLanguage", ttsLanguage);
        editor.putString("firstName", firstName);
        editor.putString("lastName", lastName);
        editor.putString("pincode", pincode);
        editor.putString("address", address);
        editor.putString("outletName", outletName);
        editor.putString("enableMobile", enableMobile);
        editor.putString("enablePostpaid", enablePostpaid);
        editor.putString("enableDth", enableDth);
        editor.putString("enableDataCard", enableDataCard);
        editor.putString("enableElectricity", enableElectricity);
        editor.putString("enableGas", enableGas);
        editor.putString("enableBroadband", enableBroadband);
        editor.putString("enableInsurance", enableInsurance);
        editor.putString("enableMoneyTransferImps", enableMoneyTransferImps);
        editor.putString("enableDthConnection", enableDthConnection);
        editor.putString("enableBusBooking", enableBusBooking);
        editor.putString("enableLandline", enableLandline);
        editor.putString("enableWaterBill", enableWaterBill);
        editor.putString("enableTrafficChallan", enableTrafficChallan);
        editor.putString("enableWalletRecharge", enableWalletRecharge);
        editor.putString("dob", dob);
        // getRole reads this key, and getRoleName falls back to it.
        editor.putString("role", role);
        editor.putString("lastRechargeProviderName", lastRechargeProviderName);
        editor.putString("lastRechargeMn", lastRechargeMn);
        editor.putString("lastRechargeAmt", lastRechargeAmt);
        editor.putString("lastRechargeTimestamp", lastRechargeTimestamp);
        editor.putString("lastRechargeStatus", lastRechargeStatus);
        editor.putString("allowAddBalance", allowAddBalance);
        editor.putString("allowReverseBalance", allowReverseBalance);
        editor.putString("allowRequestPayment", allowRequestPayment);
        editor.putString("allowUpdatePaymentRequests", allowUpdatePaymentRequests);
        editor.putString("showBackground", showBackground);
        editor.putString("backgroundImagePath", backgroundImagePath);
        editor.putString("enableClareImps", enableClareImps);
        // Read by getReportSwapStatus, not by a getter named after this key.
        editor.putString("separateDmrBalance", separateDmrBalance);
        // setDmrBalance also overwrites this key, so it holds the newest value from either path.
        editor.putString("dmrBalance", dmrBalance);
        editor.putString("iconPath", iconPath);
        editor.putString("enableMembers", enableMembers);
        editor.putString("aadhaarNumber", aadhaarNumber);
        editor.putString("pancard", pancard);
        editor.putString("gstin", gstin);
        editor.putString("isAadharVerified", isAadharVerified);
        editor.putString("isPancardVerified", isPancardVerified);
        editor.putString("isGstinVerified", isGstinVerified);
        editor.putString("aadhaarFilePath", aadhaarFilePath);
        editor.putString("pancardFilePath", pancardFilePath);
        editor.putString("validateAadharAndPan", validateAadharAndPan);
        editor.putString("reservedValue", reservedValue);
        editor.putString("showCustomerMobileInElectricity", showCustomerMobileInElectricity);
        editor.putString("enableTranServeDmr", enableTranServeDmr);
        editor.putString("downlineMasterDistPackage", downlineMasterDistPackage);
        editor.putString("downlineDistributorPackage", downlineDistributorPackage);
        editor.putString("downlineRetailerPackage", downlineRetailerPackage);
        editor.putString("allowCreateVendor", allowCreateVendor);
        editor.putString("allowCreateDealer", allowCreateDealer);
        editor.putString("allowCreateMDealer", allowCreateMDealer);
        editor.putString("allowCreateSDealer", allowCreateSDealer);
        editor.putString("enableInstantPayDmr", enableInstantPayDmr);
        editor.putString("enableEkoImps", enableEkoImps);
        editor.putString("kycAadhaarNumber", kycAadhaarNumber);
        editor.putString("kycPancard", kycPancard);
        editor.putString("kycAadhaarFilePath", kycAadhaarFilePath);
        editor.putString("kycAadhaarFile2Path", kycAadhaarFile2Path);
        editor.putString("kycPancardFilePath", kycPancardFilePath);
        editor.putString("kycProfilePicturePath", kycProfilePicturePath);
        editor.putString("kycShopPicturePath", kycShopPicturePath);
        editor.putString("enableKyc", enableKyc);
        editor.putString("kycStatus", kycStatus);
        editor.putString("kycRemark", kycRemark);
        editor.putString("enableMplan", enableMplan);
        editor.putString("saleTarget", saleTarget);
        editor.putString("totalSales", totalSales);
        editor.putString("remainingTarget", remainingTarget);
        editor.putString("totalSuccess", totalSuccess);
        editor.putString("totalFailed", totalFailed);
        editor.putString("totalPending", totalPending);
        editor.putString("totalRefund", totalRefund);
        editor.putString("pgMinAmt", pgMinAmt);
        editor.putString("pgMaxAmt", pgMaxAmt);
        editor.putString("enablePg", enablePg);
        editor.putString("enableAeps", enableAeps);
        editor.putString("enableAepsSettlement", enableAepsSettlement);
        editor.putString("enableEkoSettlement", enableEkoSettlement);
        editor.putString("enablePgMain", enablePgMain);
        editor.putString("enablePgDmr", enablePgDmr);
        editor.putString("razorpayKey", razorpayKey);
        editor.putString("razorpayKeyDmr", razorpayKeyDmr);
        editor.putString("enableUpiNative", enableUpiNative);
        editor.putString("enableScanToPay", enableScanToPay);
        editor.putString("showQrCode", showQrCode);
        editor.putString("pgUpiNativeMinAmt", pgUpiNativeMinAmt);
        editor.putString("pgUpiNativeMaxAmt", pgUpiNativeMaxAmt);
        editor.putString("enableLoan", enableLoan);
        editor.putString("enableFastag", enableFastag);
        editor.putString("enableCableTv", enableCableTv);
        editor.putString("enableClubsAndAssociations", enableClubsAndAssociations);
        editor.putString("enableCreditCard", enableCreditCard);
        editor.putString("enableEducationFees", enableEducationFees);
        editor.putString("enableHealthInsurance", enableHealthInsurance);
        editor.putString("enableHospital", enableHospital);
        editor.putString("enableHousingSociety", enableHousingSociety);
        editor.putString("enableLifeInsurance", enableLifeInsurance);
        editor.putString("enableLpgGas", enableLpgGas);
        editor.putString("enableMunicipalServices", enableMunicipalServices);
        editor.putString("enableMunicipalTaxes", enableMunicipalTaxes);
        editor.putString("enableMutualFund", enableMutualFund);
        editor.putString("enableSubscriptionFees", enableSubscriptionFees);
        editor.putString("enablePancardApplication", enablePancardApplication);
        editor.putString("enableJiophoneBooking", enableJiophoneBooking);
        editor.putString("utiUsername", utiUsername);
        editor.putString("utiPassword", utiPassword);
        editor.putString("pancardBookingOpcode", pancardBookingOpcode);
        editor.putString("pancardBookingAmount", pancardBookingAmount);
        editor.putString("jiophoneBookingOpcode", jiophoneBookingOpcode);
        editor.putString("jiophoneBookingAmount", jiophoneBookingAmount);
        editor.putString("enableRazorpayUpiIntent", enableRazorpayUpiIntent);
        // hasGateway splits this comma-separated list when asked about a gateway.
        editor.putString("upiNativeApi", upiNativeApi);
        editor.putString("bulkPayToken", bulkPayToken);
        editor.putString("filesDomain", filesDomain);
        editor.putString("fingpayMerchantLoginPin", fingpayMerchantLoginPin);
        editor.putString("enableIpayAeps", enableIpayAeps);
        editor.putString("enableFingpayAeps", enableFingpayAeps);
        editor.putString("enableVoiceNotification", enableVoiceNotification);
        // getReferralCode reads referralCode, and getShareMessage reads referralMessage.
        editor.putString("referralCode", referralCode);
        editor.putString("referralMessage", referralMessage);
        // apply writes to disk in the background and returns at once, while readers in the same
        // process see the new values immediately. Nothing from this method is stored before this
        // call.
        editor.apply();
    }

    /** Keeps the notices' messages, one a line, for the dashboard's marquee. */
    public void saveNotices(List<Notice> notices) {
        // Joins the messages with "<br/>" and adds no trailing separator. Notices A, B and C give
        // "A<br/>B<br/>C", and an empty list stores empty text, the same as getNotice's default.
        StringBuilder text = new StringBuilder();
        for (Notice notice : notices) {
            if (text.length() > 0) text.append("<br/>");
            text.append(notice.getMessage());
        }
        // Overwrites the previous notice text rather than appending to it.
        prefs.edit().putString(NOTICES, text.toString()).apply();
    }

    public String getNotice() {
        return prefs.getString(NOTICES, "");
    }

    public String getLoginStatus() {
        // A device that has never logged in reads "logout" here.
        return prefs.getString("loginStatus", "logout");
    }

    public boolean isLoggedIn() {
        // Only the exact, case-sensitive text "login" counts; "Login" or a missing value both give
        // false.
        return "login".equals(getLoginStatus());
    }

    public String getUsername() {
        return prefs.getString("userName", "");
    }

    public String getPassword() {
        // Returns the stored authToken value, the same one saveSession replaces on login and
        // logout.
        return prefs.getString("authToken", "");
    }

    public String getToken() {
        // Defaults to "0", not empty text, when no token has been saved.
        return prefs.getString("apiToken", "0");
    }

    public String getApiToken() {
        // Uses the same key and default as getToken.
        return getToken();
    }

    /** Whether the reports offer the main/DMR swap: the login's separatedmrbalance. */
    public String getReportSwapStatus() {
        return prefs.getString("separateDmrBalance", "false");
    }

    public String getBalance() {
        // Holds the login value until setBalance replaces it, and reads "0" before any login.
        return prefs.getString("balance", "0");
    }

    public String getDmrBalance() {
        // Defaults to the text "0", like getBalance.
        return prefs.getString("dmrBalance", "0");
    }

    /** No login value names it: the stored "ipAddress", empty until something sets it. */
    public String getIpAddress() {
        return prefs.getString("ipAddress", "");
    }

    /** No login value names it: the stored messaging token, empty until one is registered. */
    public String getRegId() {
        return prefs.getString("regId", "");
    }

    /**
     * Writes the key that getRegId reads, overwriting any earlier token.
     */
    public void setRegistrationId(String regId) {
        prefs.edit().putString("regId", regId).apply();
    }

    /**
     * Replaces the login's balance without touching any other value.
     */
    public void setBalance(String balance) {
        prefs.edit().putString("balance", balance).apply();
    }

    /**
     * Replaces the login's dmrBalance, which getDmrBalance then returns.
     */
    public void setDmrBalance(String dmrBalance) {
        prefs.edit().putString("dmrBalance", dmrBalance).apply();
    }

    public String getVoiceNotification() {
        // Reads the login's enableVoiceNotification, and "false" when it is missing.
        return prefs.getString("enableVoiceNotification", "false");
    }

    public String getTtsLanguage() {
        // Empty text when the login gave no language.
        return prefs.getString("ttsLanguage", "");
    }

    /** No getter reads it: the last text spoken for a payment message. */
    public void setLastTtsMessage(String message) {
        // Each call replaces the previous message.
        prefs.edit().putString("lastTtsMessage", message).apply();
    }

    // The dashboard's getters: each returns the login value saved under the name it reads.
    public String getRole() { return prefs.getString("role", ""); }
    /**
     * Empty text until a login has stored a KYC status.
     */
    public String getKycStatus() { return prefs.getString("kycStatus", ""); }
    /**
     * Stored exactly as the login sent it; nothing here prepends a base to it.
     */
    public String getIconPath() { return prefs.getString("iconPath", ""); }
    public String getReferralCode() { return prefs.getString("referralCode", ""); }
    /**
     * Reads referralMessage, not a key named after the getter.
     */
    public String getShareMessage() { return prefs.getString("referralMessage", ""); }
    /**
     * Reads enableMobile, not a key named after the getter.
     */
    public String getPrepaidEnabled() { return prefs.getString("enableMobile", "false"); }
    public String getPostpaidEnabled() { return prefs.getString("enablePostpaid", "false"); }
    /**
     * Each of these returns the stored text as it is, so a server value of "1" or "yes" reads back
     * as that text, not as "true".
     */
    public String getDthEnabled() { return prefs.getString("enableDth", "false"); }
    public String getDataCardEnabled() { return prefs.getString("enableDataCard", "false"); }
    public String getElectricityEnabled() { return prefs.getString("enableElectricity", "false"); }
    public String getGasEnabled() { return prefs.getString("enableGas", "false"); }
    public String getBroadbandEnabled() { return prefs.getString("enableBroadband", "false"); }
    public String getInsuranceEnabled() { return prefs.getString("enableInsurance", "false"); }
    public String getDthConnectionEnabled() { return prefs.getString("enableDthConnection", "false"); }
    /**
     * Reads enableBusBooking.
     */
    public String getBusEnabled() { return prefs.getString("enableBusBooking", "false"); }
    public String getLandlineEnabled() { return prefs.getString("enableLandline", "false"); }
    public String getWaterEnabled() { return prefs.getString("enableWaterBill", "false"); }
    public String getChallanEnabled() { return prefs.getString("enableTrafficChallan", "false"); }
    public String getWalletEnabled() { return prefs.getString("enableWalletRecharge", "false"); }
    public String getLoanEnabled() { return prefs.getString("enableLoan", "false"); }
    public String getFastagEnabled() { return prefs.getString("enableFastag", "false"); }
    public String getCableTvEnabled() { return prefs.getString("enableCableTv", "false"); }
    public String getClubsEnabled() { return prefs.getString("enableClubsAndAssociations", "false"); }
    public String getCreditCardEnabled() { return prefs.getString("enableCreditCard", "false"); }
    public String getEducationFeesEnabled() { return prefs.getString("enableEducationFees", "false"); }
    public String getHealthInsuranceEnabled() { return prefs.getString("enableHealthInsurance", "false"); }
    public String getHospitalEnabled() { return prefs.getString("enableHospital", "false"); }
    public String getHousingSocietyEnabled() { return prefs.getString("enableHousingSociety", "false"); }
    public String getLifeInsuranceEnabled() { return prefs.getString("enableLifeInsurance", "false"); }
    public String getLpgGasEnabled() { return prefs.getString("enableLpgGas", "false"); }
    public String getMunicipalServicesEnabled() { return prefs.getString("enableMunicipalServices", "false"); }
    public String getMunicipalTaxesEnabled() { return prefs.getString("enableMunicipalTaxes", "false"); }
    public String getMutualFundEnabled() { return prefs.getString("enableMutualFund", "false"); }
    public String getSubscriptionFeesEnabled() { return prefs.getString("enableSubscriptionFees", "false"); }
    public String getPancardEnabled() { return prefs.getString("enablePancardApplication", "false"); }
    public String getJioBookingEnabled() { return prefs.getString("enableJiophoneBooking", "false"); }
    /**
     * getCreditEnabled and getDebitEnabled read allowAddBalance and allowReverseBalance
     * respectively.
     */
    public String getCreditEnabled() { return prefs.getString("allowAddBalance", "false"); }
    public String getDebitEnabled() { return prefs.getString("allowReverseBalance", "false"); }
    /**
     * The list getters read the allowCreate keys; allowCreateSDealer is stored but has no getter
     * here.
     */
    public String getVendorListEnabled() { return prefs.getString("allowCreateVendor", "false"); }
    public String getDealerListEnabled() { return prefs.getString("allowCreateDealer", "false"); }
    public String getMDealerListEnabled() { return prefs.getString("allowCreateMDealer", "false"); }
    /**
     * These two names are easily confused: this one reads allowUpdatePaymentRequests, while
     * getPaymentRequestEnabled below reads allowRequestPayment.
     */
    public String getUserPaymentRequestEnabled() { return prefs.getString("allowUpdatePaymentRequests", "false"); }
    public String getPaymentRequestEnabled() { return prefs.getString("allowRequestPayment", "false"); }
    /**
     * Reads enableUpiNative, and the next getter reads enablePg.
     */
    public String getUpiEnabled() { return prefs.getString("enableUpiNative", "false"); }
    public String getPaytmEnabled() { return prefs.getString("enablePg", "false"); }
    /**
     * The three transfer flags read enableInstantPayDmr, enableEkoImps and enableClareImps;
     * enableTranServeDmr is stored but not read here.
     */
    public String getIpayDmtEnabled() { return prefs.getString("enableInstantPayDmr", "false"); }
    public String getEkoDmtEnabled() { return prefs.getString("enableEkoImps", "false"); }
    public String getClareDmtEnabled() { return prefs.getString("enableClareImps", "false"); }
    public String getAepsEnabled() { return prefs.getString("enableAeps", "false"); }
    /**
     * Reads enableAepsSettlement; enableEkoSettlement is stored but has no getter here.
     */
    public String getSettlementEnabled() { return prefs.getString("enableAepsSettlement", "false"); }
    /**
     * Reads enableKyc; the KYC status itself comes from getKycStatus.
     */
    public String getKycEnabled() { return prefs.getString("enableKyc", "false"); }

    /** Whether the login's upinativeapi (a comma list) names the gateway. */
    public boolean hasGateway(String gateway) {
        // Splits on commas with any spaces around them, then matches whole entries exactly, case
        // included. With "a, b ,c" stored, "b" matches, but "B" and "a, b" do not.
        return java.util.Arrays.asList(prefs.getString("upiNativeApi", "").split("\\s*,\\s*")).contains(gateway);
    }

    // No login value names these: stored values with a plain default.
    public String getBaseUrl() { return prefs.getString("baseUrl", app.config.AppConfig.siteBaseUrl); }
    /**
     * The fallback is read on every call, so this follows the stored role until a "roleName" value
     * is saved.
     */
    public String getRoleName() { return prefs.getString("roleName", getRole()); }
    public String getChangePinEnabled() { return prefs.getString("changePinEnabled", "false"); }
    /**
     * Unlike the other flags this defaults to "true", so it reads as enabled when nothing is
     * stored.
     */
    public String getTodayOfferEnabled() { return prefs.getString("todayOfferEnabled", "true"); }
    /**
     * These three return fixed display names when nothing is stored under their keys.
     */
    public String getIpayDmtName() { return prefs.getString("ipayDmtName", "IPay DMT"); }
    public String getEkoDmtName() { return prefs.getString("ekoDmtName", "Eko DMT"); }
    public String getClareDmtName() { return prefs.getString("clareDmtName", "Clare DMT"); }

    /** Logout keeps the user name: only the status and both tokens change. */
    public void saveSession(String loginStatus, String apiToken, String authToken) {
        // All three keys go into one apply, so readers never see a new status together with old
        // tokens.
        prefs.edit().putString("loginStatus", loginStatus).putString("apiToken", apiToken).putString("authToken", authToken).apply();
    }

    /** The today offer getofferdata sent. */
    public String getOfferTitle() { return prefs.getString("offerTitle", ""); }
    /**
     * Empty text until saveOffer runs.
     */
    public String getOfferContent() { return prefs.getString("offerContent", ""); }
    /**
     * Writes both keys in one apply, so the title and content always come from the same offer.
     */
    public void saveOffer(String title, String content) {
        prefs.edit().putString("offerTitle", title).putString("offerContent", content).apply();
    }
}
