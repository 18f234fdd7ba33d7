/*
 * Holds the app's process-wide constants and shared state as public static fields of one class.
 * These include server endpoint URLs built by string concatenation, request parameter names,
 * status and category words, UI labels, colour strings, and slots for helpers and listeners. Each
 * field is set once, top to bottom, when the class is first loaded, so a URL built from a base
 * field captures that base's value at that moment. Most fields are non-final and can be reassigned
 * by any code, but reassigning a base later does not rebuild the URLs already derived from it.
 */
package app.config;

import android.content.Context;

import app.core.analytics.AnalyticsHelper;
import app.core.session.SessionListener;
import app.core.session.SessionStore;
import app.core.session.SettingsHelper;
import app.core.recharge.plans.DthPlanHelper;
import app.core.network.api.ApiHelper;

/**
 * No constructor or method is declared, so the class only groups static fields; the implicit
 * public constructor exists, but an instance adds nothing because no field belongs to an instance.
 */
public class AppConfig {

    /**
     * Null until other code assigns it; anything that reads it before that assignment gets null,
     * so the assignment has to happen before the first use.
     */
    public static Context appContext;

    /**
     * Status words are kept in upper case; they are exact literals, so a String.equals check
     * against them is case-sensitive and a lower-case failed would not match.
     */
    public static String failedStatus = "FAILED";
    public static String rechargeComCode = "RECHARGECOM";

    /**
     * Colour strings in the forms accepted by Android's Color.parseColor: eight hex digits are
     * alpha then red, green and blue, so a leading ff means fully opaque, while purple, white,
     * yellow and dark green use the six-digit form, which is read as opaque.
     */
    public static String greenColor = "#ff43ba02";
    public static String blueColor = "#ff33b5e5";
    public static String purpleColor = "#9C27B0";
    public static String redColor = "#ffff4444";
    public static String whiteColor = "#FFFFFF";
    public static String yellowColor = "#f4b400";
    public static String greyColor = "#FFA9A7A8";
    public static String darkGreenColor = "#22BB00";

    /**
     * Both store prefixes end in id=, so an application package name appended directly becomes the
     * value of that parameter.
     */
    public static String playStoreUrlPrefix = "http://play.google.com/store/apps/details?id=";
    /**
     * Ends in text=, so a message appended becomes that parameter's value and needs URL encoding
     * for spaces and ampersands; the phone value is the literal token TEXT and stays that way
     * unless code replaces it.
     */
    public static String whatsappShareUrl = "https://api.whatsapp.com/send?phone=TEXT&text=";
    public static String marketUrlPrefix = "market://details?id=";

    /**
     * Read once from the JVM system property siteBaseUrl when the class loads, falling back to the
     * literal default when the property is unset; setting the property afterwards changes neither
     * this field nor anything already built from it.
     */
    public static String siteBaseUrl = System.getProperty("siteBaseUrl", "https://www.rechargehub.example");
    public static String pngExtension = ".png";
    public static String jpgExtension = ".jpg";
    /**
     * Has to stay below siteBaseUrl because static fields initialise top to bottom and this line
     * needs the base already set; with the default base the result is the base plus /ws/mobile/v5,
     * and each endpoint below appends its own segment to it.
     */
    public static String apiBaseUrl = siteBaseUrl + "/ws/mobile/v5";
    /**
     * Built on siteBaseUrl, not apiBaseUrl, so it lives under /ws rather than under the versioned
     * mobile path.
     */
    public static String viewBillUrl = siteBaseUrl + "/ws/viewbill";

    /**
     * Static booleans without an initialiser start false, and the helper field starts null; they
     * change only when other code stores into them.
     */
    public static boolean featureEnabled;
    public static boolean ready;
    public static ApiHelper apiHelper;

    /**
     * versionKey is the key name and appVersion the text value; versionLabel further down ends in
     * a space, so versionLabel + appVersion reads Version 2.7.
     */
    public static String versionKey = "version";
    public static String appVersion = "2.7";


    /**
     * Fixed user-facing error texts; each is a literal, so changing what users see means editing
     * the string here.
     */
    public static String notFoundMessage = "The requested resource could not be found but may be available in the future.";
    public static String genericErrorMessage = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    /**
     * Contains <br/> tags and escaped typographic apostrophes and dashes, so it reads correctly
     * only when rendered as HTML, for example through Html.fromHtml; shown as plain text the tags
     * appear literally.
     */
    public static String maintenanceMessage = "We\u2019ll be back soon!<br/>Sorry for the inconvenience as we\u2019re performing some maintenance at the moment. We\u2019ll be back online shortly!<br/>\u2014 Dev Team<br/>";
    public static String gatewayTimeoutMessage = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    public static String internalErrorMessage = "Internal Server Error";
    public static String uploadDirErrorMessage = "Oops! Failed create  Android File Upload directory";

    /**
     * SimpleDateFormat-style patterns in which MM is month, while mm would mean minutes; the two
     * patterns differ only in field order, so text produced with one does not parse as intended
     * with the other.
     */
    public static String dateFormatDmy = "dd-MM-yyyy";
    public static String dateFormatYmd = "yyyy-MM-dd";
    /**
     * The same break tag used inside maintenanceMessage, for joining lines in HTML-rendered text.
     */
    public static String lineBreakHtml = "<br/>";
    /**
     * The four-letter word null, not a null reference: it matches text such as String.valueOf of a
     * null object, while equals against it is false for an actual null value.
     */
    public static String nullString = "null";
    public static String logoutAction = "logout";
    /**
     * Two characters, unlike zeroValue further down, which is one; "0".equals("00") is false, so
     * the two cannot stand in for each other.
     */
    public static String zeroCode = "00";
    public static String waitMessage = "please wait...";
    public static String versionLabel = "Version ";
    /**
     * Together with failedStatus these are the four upper-case status words kept here, each an
     * exact, case-sensitive literal.
     */
    public static String successStatus = "SUCCESS";
    public static String pendingStatus = "PENDING";
    public static String refundStatus = "REFUND";
    /**
     * From here on each endpoint is apiBaseUrl plus one path segment, fixed at class load; with
     * the default base, loginOtpUrl ends in /ws/mobile/v5/loginOTP, with the segment's letter case
     * kept exactly as written.
     */
    public static String loginUrl = apiBaseUrl + "/login";
    public static String loginOtpUrl = apiBaseUrl + "/loginOTP";
    public static String forgotUrl = apiBaseUrl + "/forgot";
    public static String registerUrl = apiBaseUrl + "/register";
    public static String operatorsUrl = apiBaseUrl + "/operators";
    public static String getOperatorUrl = apiBaseUrl + "/getoperator";
    public static String transactionsUrl = apiBaseUrl + "/transactions";
    public static String transactionsDmrUrl = apiBaseUrl + "/transactionsdmr";
    public static String rechargeUrl = apiBaseUrl + "/recharge";
    public static String tranSearchUrl = apiBaseUrl + "/tranSearch";
    public static String complaintUrl = apiBaseUrl + "/complaint";
    public static String changePasswordUrl = apiBaseUrl + "/change";
    public static String commissionUrl = apiBaseUrl + "/commission";
    public static String banksUrl = apiBaseUrl + "/banks";
    public static String settingsUrl = apiBaseUrl + "/getsettings";
    public static String feedbackUrl = apiBaseUrl + "/feedback";
    public static String lastTenTxnsUrl = apiBaseUrl + "/getlasttentxns";
    public static String createUserUrl = apiBaseUrl + "/createuser";
    public static String packagesUrl = apiBaseUrl + "/packages";
    public static String providerTypesUrl = apiBaseUrl + "/providertypes";
    public static String paymentModesUrl = apiBaseUrl + "/paymentmodes";
    public static String addBalanceUrl = apiBaseUrl + "/addbalance";
    public static String reverseBalanceUrl = apiBaseUrl + "/reversebalance";
    public static String usersUrl = apiBaseUrl + "/users";
    public static String searchUserUrl = apiBaseUrl + "/searchuser";
    public static String paymentRequestUrl = apiBaseUrl + "/paymentrequest";
    public static String myPaymentRequestsUrl = apiBaseUrl + "/mypaymentrequests";
    public static String paymentRequestDeleteUrl = apiBaseUrl + "/paymentrequestdelete";
    public static String paymentRequestsUrl = apiBaseUrl + "/paymentrequests";
    public static String updatePaymentRequestStatusUrl = apiBaseUrl + "/updatepaymentrequeststatus";

    /**
     * Most report endpoints come in pairs whose second member only adds dmr to the path, for
     * example mystatementnew and mystatementnewdmr.
     */
    public static String myStatementNewUrl = apiBaseUrl + "/mystatementnew";
    public static String updateProfileUrl = apiBaseUrl + "/updateprofile";
    public static String downlineUsersUrl = apiBaseUrl + "/getdownlineusers";
    public static String downlineTransactionsUrl = apiBaseUrl + "/getdownlinetransactions";
    public static String myStatementNewDmrUrl = apiBaseUrl + "/mystatementnewdmr";
    public static String clearNotificationsUrl = apiBaseUrl + "/clearnotifications";
    public static String notificationsV2Url = apiBaseUrl + "/notifications_v2";
    public static String readNotificationsUrl = apiBaseUrl + "/readnotifications";
    public static String todaysReportUrl = apiBaseUrl + "/todaysreport";
    public static String todaysReportDmrUrl = apiBaseUrl + "/todaysreportdmr";
    public static String fundTransferStatementUrl = apiBaseUrl + "/fundtransferstatement";
    public static String fundTransferStatementDmrUrl = apiBaseUrl + "/fundtransferstatementdmr";
    public static String fundReceivedStatementUrl = apiBaseUrl + "/fundreceivedstatement";
    public static String fundReceivedStatementDmrUrl = apiBaseUrl + "/fundreceivedstatementdmr";

    public static String updateKycUrl = apiBaseUrl + "/updatekyc";
    public static String sliderImagesUrl = apiBaseUrl + "/getsliderimages";
    public static String sliderImages2Url = apiBaseUrl + "/getsliderimages2";
    public static String nameByUsernameUrl = apiBaseUrl + "/getnamebyusername";
    public static String addBalanceQrUrl = apiBaseUrl + "/addbalanceqrcode";
    public static String logoutUrl = apiBaseUrl + "/logout";
    public static String offerDataUrl = apiBaseUrl + "/getofferdata";
    public static String winnersDataUrl = apiBaseUrl + "/getwinnersdata2";
    public static String ipayDmrHistoryUrl = apiBaseUrl + "/getipaydmrhistory";
    public static String jioPhoneRequestOtpUrl = apiBaseUrl + "/jiophonerequestotp";
    public static String jioPhoneValidateOtpUrl = apiBaseUrl + "/jiophonevalidateotp";

    public static String initiateEkoAepsUrl = apiBaseUrl + "/initiateekoaeps";
    /**
     * These order endpoints differ only by a _v3, _v5 or _v6 suffix, so each one names a separate
     * server path.
     */
    public static String generateOrderUpiV5Url = apiBaseUrl + "/generatororderupinative_v5";
    public static String generateQrIciciUrl = apiBaseUrl + "/generatemyqr_icici";
    public static String generateOrderUpiV3Url = apiBaseUrl + "/generatororderupinative_v3";
    public static String generateOrderUpiV6Url = apiBaseUrl + "/generatororderupinative_v6";

    public static String aepTxnsUrl = apiBaseUrl + "/getaeptxns";

    /**
     * A literal, not derived from siteBaseUrl, so the siteBaseUrl property does not move it, and
     * dthPlansUrl inherits this fixed host.
     */
    public static String dthConBaseUrl = "https://www.rechargehub.example/ws/dthcon";

    public static String dthPlansUrl = dthConBaseUrl + "/getplans";

    /**
     * Also a literal base; the eleven URLs after it append mixed-case paths such as
     * /registerCustomer, which must keep their case as written.
     */
    public static String dmrSPaisaBaseUrl = "https://www.rechargehub.example/ws/dmrSPaisa";

    public static String registerCustomerUrl = dmrSPaisaBaseUrl + "/registerCustomer";
    public static String addBeneficiaryUrl = dmrSPaisaBaseUrl + "/addBeneficiary";
    public static String addBeneficiaryOtcUrl = dmrSPaisaBaseUrl + "/addBeneficiaryOTC";
    public static String addBeneficiaryOtcResendUrl = dmrSPaisaBaseUrl + "/addBeneficiaryOTCResend";
    public static String getBeneficiariesUrl = dmrSPaisaBaseUrl + "/getBeneficiaries";
    public static String remitUrl = dmrSPaisaBaseUrl + "/remit";
    public static String deleteBeneficiaryUrl = dmrSPaisaBaseUrl + "/deleteBeneficiary";
    public static String reInitializeUrl = dmrSPaisaBaseUrl + "/reInitialize";
    public static String dmrBanksUrl = dmrSPaisaBaseUrl + "/getbanks";
    public static String dmrTransactionHistoryUrl = dmrSPaisaBaseUrl + "/getTransactionHistory";
    public static String validateBeneficiaryUrl = dmrSPaisaBaseUrl + "/validateBeneficiary";

    /**
     * Ends in /ws with no trailing slash, so any path appended to it has to start with a slash.
     */
    public static String wsBaseUrl = siteBaseUrl + "/ws";

    /**
     * Category names held as exact text with their spaces and capitals, for example FASTag, so any
     * equals comparison against them must match them character for character.
     */
    public static String tollfreeCategory = "Tollfree Numbers";
    public static String utilitiesCategory = "Utilities";
    public static String lpgGasCategory = "LPG Gas";
    public static String electricityCategory = "Electricity";
    public static String landlineCategory = "Landline";
    public static String waterBillCategory = "Water Bill";
    public static String bankingCategory = "Banking";
    public static String postpaidCategory = "Postpaid";
    public static String mutualFundCategory = "Mutual Fund";
    public static String dataCardCategory = "Data Card";
    public static String fastagCategory = "FASTag";
    public static String broadbandCategory = "Broadband";
    public static String walletsCategory = "Wallets";
    public static String insurancePaymentCategory = "Insurance Payment API";
    public static String healthInsuranceCategory = "Health Insurance";
    public static String hospitalCategory = "Hospital";
    public static String trafficChallanCategory = "Traffic Challan";
    public static String educationFeesCategory = "Education Fees";
    public static String municipalServicesCategory = "Municipal Services";
    public static String cableTvCategory = "Cable TV";
    public static String municipalTaxesCategory = "Municipal Taxes";
    public static String creditCardCategory = "Credit Card";
    public static String subscriptionFeesCategory = "Subscription Fees";
    public static String loanCategory = "Loan";
    public static String prepaidCategory = "Prepaid";

    public static String dthCategory = "DTH";
    public static String lifeInsuranceCategory = "Life Insurance";
    public static String housingSocietyCategory = "Housing Society";
    public static String clubsCategory = "Clubs and Associations";
    public static String gasCategory = "Gas";

    /**
     * Several labels contain a newline, so in a view that honours it they wrap onto two lines, for
     * example Bus above Ticket.
     */
    public static String dthConnectionLabel = "DTH CONNECTION";
    public static String rOfferLabel = "R-Offer";
    public static String cashBackLabel = "CashBack";
    public static String jioPhoneLabel = "JioPhone";
    public static String panApplicationLabel = "PAN\nApplication";
    public static String panServiceAgentLabel = "PAN Service Agent (PSA)";
    public static String busTicketLabel = "Bus\nTicket";
    public static String jioPhoneBookingLabel = "Jio Phone\nBooking";
    public static String railwayTicketLabel = "Railway\nTicket";
    public static String shoppingMallLabel = "Shopping\nMall";

    /**
     * Key names: renaming a field leaves the key text unchanged, but editing a string changes the
     * key everywhere that field is used.
     */
    public static String titleKey = "title";
    public static String messageKey = "message";
    public static String jsonKey = "json";
    public static String uidKey = "uid";
    public static String pwdKey = "pwd";
    public static String ipKey = "ip";
    public static String locationKey = "location";
    public static String regIdKey = "regid";

    public static String otpKey = "otp";
    public static String mobileKey = "mobile";
    public static String emailKey = "email";
    public static String nameKey = "name";
    public static String outletNameKey = "outletname";
    public static String firstNameKey = "fname";
    public static String lastNameKey = "lname";
    public static String profileImageKey = "profileimage";
    public static String dobKey = "dob";
    public static String aadhaarNumberKey = "aadhaarnumber";
    public static String panCardKey = "pancard";
    public static String gstinKey = "gstin";
    public static String aadhaarCopyKey = "aadhaarcopy";
    public static String panCopyKey = "pancopy";
    public static String talukKey = "taluk";
    public static String districtKey = "district";

    public static String apiTokenKey = "apiToken";
    public static String offsetKey = "offset";
    public static String rowsKey = "rows";
    public static String dt1Key = "dt1";
    public static String dt2Key = "dt2";
    /**
     * defaultRowsValue is text while defaultOffset and pageSize are ints, so an int has to be
     * converted, for example with String.valueOf, wherever a string parameter is expected.
     */
    public static String defaultRowsValue = "50";
    public static String zeroValue = "0";
    public static int defaultOffset = 0;
    /**
     * enabledFlag and disabledFlag are set explicitly; the booleans in between have no initialiser
     * and start false.
     */
    public static boolean enabledFlag = true;
    public static boolean enabledK2;
    public static boolean loaderEnabled;
    public static boolean showLoader;
    public static boolean refreshReport;
    public static boolean disabledFlag = false;
    public static int pageSize = 20;
    public static int defaultCount = 0;
    /**
     * Short key names such as mn and amt; amountKey and amtKey further down hold the same text
     * amt.
     */
    public static String mobileNumberKey = "mn";
    public static String providerTypeKey = "providertype";
    public static String formatKey = "format";
    public static String opKey = "op";
    public static String amountKey = "amt";
    public static String custMobileKey = "custmn";
    /**
     * Ten numbered keys whose text is field followed by the number, so field7Key equals "field" +
     * 7.
     */
    public static String field1Key = "field1";
    public static String field2Key = "field2";
    public static String field3Key = "field3";
    public static String field4Key = "field4";
    public static String field5Key = "field5";
    public static String field6Key = "field6";
    public static String field7Key = "field7";
    public static String field8Key = "field8";
    public static String field9Key = "field9";
    public static String field10Key = "field10";
    public static String textKey = "text";
    public static String reqIdKey = "reqid";
    public static String reasonKey = "reason";
    public static String oldPasswordKey = "oldpassword";
    public static String newPasswordKey = "newpassword";

    /**
     * A plain int with no unit shown here; it is non-final, so code can change it at run time.
     */
    public static int maxTransferLimit = 5000;

    /**
     * Screen and panel titles held as literal display text.
     */
    public static String reportsTitle = "Reports";
    public static String transactionReportsTitle = "Transaction Reports";
    public static String dmrTransactionReportsTitle = "DMR Transaction Reports";
    public static String downlineTransactionHistoryTitle = "DownLine Transaction History";
    public static String bankDetailsTitle = "Bank Details";
    public static String accountFillsTitle = "Account Fills";
    public static String dmrAccountFillsTitle = "DMR Account Fills";
    public static String changePasswordTitle = "Change Password";
    public static String notificationsTitle = "Notifications";
    public static String contactUsTitle = "Contact Us";
    public static String aboutUsTitle = "About Us";
    public static String shareFeedbackTitle = "Share Your Feedback";
    public static String fundTransferStatementTitle = "Fund Transfer Statement";
    public static String dmrFundTransferStatementTitle = "DMR Fund Transfer Statement";
    public static String fundReceivedStatementTitle = "Fund Received Statement";
    public static String dmrFundReceivedStatementTitle = "DMR Fund Received Statement";
    public static String retailerPanelTitle = "Retailer Panel";
    public static String distributorPanelTitle = "Distributor Panel";
    public static String masterDistributorPanelTitle = "Master Distributor Panel";
    public static String superDistributorPanelTitle = "Super Distributor Panel";


    /**
     * A rupee sign followed by one space, so appending 250 gives the sign, a space and 250;
     * mainPrefix and dmrPrefix also end in a space, so Main joins the next text with one space.
     */
    public static String rupeePrefix = "\u20B9" + " ";
    public static String mainPrefix = "Main" + " ";
    public static String dmrPrefix = "DMR" + " ";
    /**
     * Ends with the rupee sign and a space, so an amount appended directly follows the sign.
     */
    public static String cardBalanceLabel = "\uf0d6 Card Balance \u20B9" + " ";

    /**
     * Same trailing sign and space as the card balance label; transferLimitAvailableLabel further
     * down has the same wording without them.
     */
    public static String transferLimitLabel = "\uf283 Transfer Limit Available \u20B9" + " ";
    /**
     * The charge amounts are literal text, so a changed charge means editing this string;
     * beneValidateWarningThree further down differs only in the deducted amount.
     */
    public static String beneValidateWarning = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    public static String sessionKey = "session";
    public static String numberKey = "number";
    public static String pinKey = "pin";
    public static String firstNameParam = "firstname";
    public static String lastNameParam = "lastname";
    public static String benAccountNumberKey = "benAccountNumber";
    public static String benNickKey = "benNick";
    public static String benIfscKey = "benIFSC";
    public static String benNameKey = "benName";
    public static String benMobileKey = "benMobile";
    public static String otcKey = "otc";
    public static String otcRefCodeKey = "otcrefcode";
    public static String beneCodeKey = "benecode";
    public static String beneIfscKey = "beneifsc";
    public static String amountParam = "amount";
    public static String transRefIdKey = "transRefId";
    public static String impsTypeKey = "impstype";
    /**
     * ifscKey is upper-case IFSC, while ifscParam and ifscField further down hold lower-case ifsc,
     * so they are different key texts.
     */
    public static String otcTransferType = "OTC";
    public static String custTransferType = "CUST";
    public static String ifscKey = "IFSC";

    public static String roleKey = "role";
    public static String packageIdKey = "packageid";
    public static String usernameKey = "username";
    public static String addressLabel = "Address";

    /**
     * Role words with mixed capitalisation, user in lower case and the rest starting with a
     * capital, so they have to be used exactly as written.
     */
    public static String userRoleLabel = "user";
    public static String vendorRoleLabel = "Vendor";
    public static String memberRoleLabel = "Member";
    public static String dealerRoleLabel = "Dealer";
    public static String mDealerRoleLabel = "MDealer";

    /**
     * Both flags start true and, being non-final, can be cleared by any code.
     */
    public static boolean verifiedFlag = true;
    public static boolean activeFlag = true;
    public static String paymentModeIdKey = "paymentmodeid";
    public static String paymentInfoKey = "paymentinfo";
    public static String bankIdKey = "bankid";
    public static String inputKey = "input";
    public static String typeKey = "type";
    public static String prIdKey = "prid";
    public static String statusKey = "status";
    public static String idKey = "id";

    /**
     * Each listener or helper slot holds one object for the whole process: storing a new one
     * replaces the old, and reading before assignment gives null, so a null check is needed before
     * calling through it.
     */
    public static SessionListener pendingRequest = null;
    public static SessionListener pendingRequestAlt = null;
    public static ApiHelper pendingSession = null;
    public static String beneValidateWarningAlt = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    /**
     * The same key texts as beneCodeField, bankField and others further down; each field is
     * separate, so editing one leaves the others unchanged.
     */
    public static String beneCodeParam = "bencode";
    public static String orgAckNo = "orgackno";
    public static String acName = "acname";
    public static String bankKey = "bank";
    public static String ifscParam = "ifsc";
    public static String acNoKey = "acno";
    public static String typeParam = "type";
    public static String amountParam2 = "amount";
    public static String tranIdKey = "tranid";

    /**
     * A starting index of zero, non-final like its neighbours.
     */
    public static int defaultIndex = 0;


    /**
     * The root ends with a slash and both path fields end with one without starting with one, so
     * root + path + name produces exactly one slash at each join, for example root then ws/rbldmr/
     * then KeepAlive.
     */
    public static String siteRootUrl = "https://www.rechargehub.example/";
    public static String mobileApiPath = "ws/mobile/v5/";
    public static String rblDmrPath = "ws/rbldmr/";
    /**
     * Final but not compile-time constants, because siteRootUrl and rblDmrPath are non-final; each
     * is computed once at class load, cannot be reassigned, and does not see later changes to
     * siteRootUrl.
     */
    public static final String rblKeepAliveUrl = siteRootUrl + rblDmrPath + "KeepAlive";
    public static final String rblQueryRegistrationUrl = siteRootUrl + rblDmrPath + "QueryRegistration";
    public static final String rblSenderRegistrationUrl = siteRootUrl + rblDmrPath + "SenderRegistration";
    public static final String rblQueryBeneficiaryListUrl = siteRootUrl + rblDmrPath+ "QueryBeneficiaryList";
    public static final String rblBeneficiaryRegistrationUrl = siteRootUrl + rblDmrPath + "BeneficiaryRegistration";
    public static final String rblResendBeneficiaryOtpUrl = siteRootUrl + rblDmrPath+ "ReSendBeneficiaryRegistrationOTP";
    public static final String rblValidateBeneficiaryUrl = siteRootUrl + rblDmrPath + "ValidateBeneficiaryRegistration";
    public static final String rblDeactivateBeneficiaryUrl = siteRootUrl + rblDmrPath + "DeactivateBeneficiary";
    public static final String rblValidateDeactivateUrl = siteRootUrl + rblDmrPath+ "ValidateDeactivateBeneficiary";
    public static final String rblHistoryUrl = siteRootUrl + rblDmrPath+ "gethistory";
    public static final String rblValidateRefundAcVerifyUrl = siteRootUrl + rblDmrPath+ "ValidateRefundTransactionAcVerify";
    public static final String rblRefundTransactionUrl = siteRootUrl + rblDmrPath + "RefundTransaction";
    public static final String rblValidateRefundUrl = siteRootUrl + rblDmrPath + "ValidateRefundTransaction";
    /**
     * The last two URLs of this group use mobileApiPath instead of rblDmrPath, so they land under
     * ws/mobile/v5/; Recharge here has a capital R, unlike the lower-case /recharge of
     * rechargeUrl.
     */
    public static final String rblRechargeRblUrl = siteRootUrl + mobileApiPath + "Rechargerbl";
    public static final String rblRechargeUrl = siteRootUrl + mobileApiPath + "Recharge";

    /**
     * Each label ends with a space, colon and space, so a value appended directly reads, for
     * example, Status : SUCCESS.
     */
    public static String bankNameLabel = "Bank Name : ";
    public static String bankAccountNumberLabel = "Bank Account Number : ";
    public static String bankIfscLabel = "Bank IFSC Code : ";
    public static String transferTypeLabel = "Transfer Type : ";
    public static String statusLabel = "Status : ";
    public static String amountLabel = "Amount : ";
    public static String transIdLabel = "Trans ID : ";
    public static String timestampLabel = "Timestamp : ";

    /**
     * Null until assigned, like the other listener slots.
     */
    public static SessionListener dmrRequest = null;
    public static String transferLimitAvailableLabel = "\uf283 Transfer Limit Available";
    public static String beneValidateWarningThree = "This will deduct \u20B9 3 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    /**
     * A literal base that does not follow siteBaseUrl; the paths appended to it are mixed case and
     * must keep their exact spelling and case.
     */
    public static String ekoDmrBaseUrl = "https://www.rechargehub.example/ws/ekodmr";
    public static String ekoGetCustomersUrl = ekoDmrBaseUrl + "/GetCustomers";
    public static String ekoCreateCustomerUrl = ekoDmrBaseUrl + "/CreateCustomer";
    public static String ekoVerificationUrl = ekoDmrBaseUrl + "/Verification";
    public static String ekoAddReceipentUrl = ekoDmrBaseUrl + "/AddReceipent";
    public static String ekoGetAllReceipentsUrl = ekoDmrBaseUrl + "/GetAllReceipents";
    public static String ekoDeleteReceipentUrl = ekoDmrBaseUrl + "/DeleteReceipent";
    public static String ekoHistoryUrl = ekoDmrBaseUrl + "/gethistory";
    public static String ekoResendRefundOtpUrl = ekoDmrBaseUrl + "/ResendRefundOtp";
    public static String ekoRefundUrl = ekoDmrBaseUrl + "/Refund";
    /**
     * Built on apiBaseUrl, not on the base above it, so it lands under the versioned mobile path.
     */
    public static String rechargeEkoUrl = apiBaseUrl + "/rechargeeko";
    public static String ekoBankListUrl = ekoDmrBaseUrl + "/GetBankList";
    public static String ekoBankUrl = ekoDmrBaseUrl + "/GetBank";

    /**
     * Snake_case key names; idParam holds the same text id as idKey.
     */
    public static String custIdKey = "cust_id";
    public static String recipientNameKey = "recipient_name";
    public static String recipientMobileKey = "recipient_mobile";
    public static String recipientIdKey = "recipient_id";
    public static String bankIdParam = "bank_id";
    public static String stateKey = "state";
    public static String tIdKey = "t_id";
    public static String bidKey = "bid";
    public static String idParam = "id";


    public static String beneCodeField = "bencode";
    public static String bankField = "bank";
    public static String acNameField = "acname";
    public static String acNoField = "acno";
    public static String ifscField = "ifsc";

    /**
     * A snake_case key name.
     */
    public static String impsScheduledKey = "is_imps_scheduled";

    public static String mobKey = "mob";
    public static String emptyString = "";
    public static String agentKey = "agent";
    public static String amtKey = "amt";
    public static String tidKey = "tid";
    public static String txnKey = "txn";

    /**
     * Slots that stay null until assigned, like the other shared listener and helper fields.
     */
    public static SessionListener ekoRequest = null;
    public static SessionListener ekoRequestAlt = null;
    public static SettingsHelper settingsHelper = null;

    /**
     * ipaySiteRoot and mobileApiPath2 hold the same text as siteRootUrl and mobileApiPath but are
     * separate fields, so changing one pair leaves the other unchanged.
     */
    public static String ipaySiteRoot = "https://www.rechargehub.example/";
    public static String mobileApiPath2 = "ws/mobile/v5/";
    public static String ipayDmrPath = "ws/ipaydmr/";
    public static String ipayBankDetailsUrl = ipaySiteRoot + ipayDmrPath + "bank_details";
    public static String ipayKycRemitterUrl = ipaySiteRoot + ipayDmrPath + "kyc_remitter";
    public static String ipayKycRemitterValidateUrl = ipaySiteRoot + ipayDmrPath + "kyc_remitter_validate";
    public static String kycUploadPrompt = "Upload KYC to increase limit";
    public static String kycPendingMessage = "Your KYC details Pending For Approval.....";
    public static String ipayRemitterDetailsUrl = ipaySiteRoot + ipayDmrPath + "remitter_details";
    /**
     * Some URLs in this group are final and some are not, but all of them are computed once at
     * class load from the root and path fields above.
     */
    public static final String ipayRemitterResendOtpUrl = ipaySiteRoot + ipayDmrPath + "remitter_resendotp";
    public static final String ipayRemitterValidateUrl = ipaySiteRoot + ipayDmrPath + "remitter_validate";

    public static String ipayHistoryUrl = ipaySiteRoot + ipayDmrPath + "gethistoryipaydmr";
    public static final String ipayBeneficiaryRegisterUrl = ipaySiteRoot + ipayDmrPath + "beneficiary_register";
    public static final String ipayBeneficiaryResendOtpUrl = ipaySiteRoot + ipayDmrPath + "beneficiary_resend_otp";
    public static final String ipayBeneficiaryRegisterValidateUrl = ipaySiteRoot + ipayDmrPath + "beneficiary_register_validate";
    /**
     * With the default values this produces the same address as rblRechargeUrl: root, then
     * ws/mobile/v5/, then Recharge.
     */
    public static final String ipayRechargeUrl = ipaySiteRoot + mobileApiPath2 + "Recharge";
    public static final String ipayRechargeIpayUrl = ipaySiteRoot + mobileApiPath2 + "rechargeipay";
    public static final String ipayBeneficiaryRemoveUrl = ipaySiteRoot + ipayDmrPath + "beneficiary_remove";
    public static final String ipayBeneficiaryRemoveValidateUrl = ipaySiteRoot + ipayDmrPath + "beneficiary_remove_validate";
    /**
     * The same text as beneValidateWarning and beneValidateWarningAlt, held in a separate field.
     */
    public static String beneValidateWarningFour = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    public static String beneCodeField2 = "bencode";
    public static String acNameField2 = "acname";
    public static String bankField2 = "bank";
    public static String ifscField2 = "ifsc";
    public static String acNoField2 = "acno";

    /**
     * Ends in a space, so a number appended directly is separated from the code by one space.
     */
    public static String countryCodePrefix = "+91 ";
    public static String otpVerifyingMessage = "Otp verification...";

    /**
     * Each label puts its word on one line and the rupee sign plus a space on the next, so an
     * amount appended lands after the sign.
     */
    public static String totalLimitLabel = "Total Limit\n\u20B9" + " ";
    public static String consumedLabel = "Consumed\n\u20B9" + " ";
    public static String remainingLabel = "Remaining\n\u20B9" + " ";

    /**
     * Snake_case key names, distinct from the camel-free keys such as mobileKey above.
     */
    public static String mobileNumberParam = "mobile_number";
    public static String aadhaarNumberParam = "aadhaar_number";
    public static String aadhaarCardParam = "aadhaar_card";
    public static String accountParam = "account";
    public static String filenameParam = "filename";
    public static String authTokenParam = "authtoken";
    public static String keyParam = "key";


    /**
     * Has no trailing slash, unlike siteRootUrl, so paths joined to it must start with a slash, as
     * dthCustomerInfoUrl does.
     */
    public static String siteRootUrl3 = "https://www.rechargehub.example";
    /**
     * Upper-case key names; mplanCircleKey2 and mplanOpKey2 further down hold the same text as
     * these.
     */
    public static String mplanUrlKey = "MPLAN_URL";
    public static String mplanCircleKey = "MPLAN_CIRCLE";
    public static String mplanDthOpKey = "MPLAN_DTH_OP";
    public static String mplanOpKey = "MPLAN_OP";

    /**
     * Both helper slots start null and stay that way until other code assigns them.
     */
    public static DthPlanHelper dthPlanHelper = null;
    public static DthPlanHelper dthPlanHelper2 = null;

    public static String inputNumberKey = "INPUTNUMBER";
    public static String mobileParamKey = "MOBILE";
    public static String dthKey = "DTH";
    public static String mplanTokenKey = "MPLAN_TOKEN";
    public static String mplanCircleKey2 = "MPLAN_CIRCLE";
    public static String mplanOpKey2 = "MPLAN_OP";
    public static String mplanNoKey = "MPLAN_NO";
    /**
     * SIMPLE_ROFFER starts with SIMPLE, so a startsWith check on SIMPLE also matches it; telling
     * the types apart needs equals.
     */
    public static String simpleRofferType = "SIMPLE_ROFFER";
    public static String simpleType = "SIMPLE";
    public static String rofferType = "ROFFER";
    public static String typeParam2 = "type";

    /**
     * Upper-case key names for operator code, icon and name.
     */
    public static String opCodeKey = "OPCODE";
    public static String opIconKey = "OPICON";
    public static String opNameKey = "OPNAME";


    /**
     * The text aadhaarnumber matches aadhaarNumberKey above, while aadhaarNumberParam uses
     * aadhaar_number, so the two spellings are different keys.
     */
    public static String aadhaarNumberParam2 = "aadhaarnumber";
    public static String aadhaarCopyFrontKey = "aadhaarcopyfront";
    public static String aadhaarCopyBackKey = "aadhaarcopyback";
    public static String profileImageParam = "profileimage";
    public static String shopImageKey = "shopimage";
    public static String panCardParam = "pancard";

    /**
     * Null until assigned, like the earlier shared slots.
     */
    public static SessionListener kycRequest = null;
    public static SettingsHelper settingsHelper2 = null;

    /**
     * A literal base that does not follow siteBaseUrl; the seven URLs after it append lower-case
     * paths.
     */
    public static String dmtBaseUrl = "https://www.rechargehub.example/ws/dmt";
    public static String dmtGetBeneficiariesUrl = dmtBaseUrl + "/getbeneficiaries";
    public static String dmtAddBeneficiaryUrl = dmtBaseUrl + "/addbeneficiary";
    public static String dmtVerifyBankAccountUrl = dmtBaseUrl + "/verifybankaccount";
    public static String dmtVerifyUpiUrl = dmtBaseUrl + "/verifyupi";
    public static String dmtTransactionsUrl = dmtBaseUrl + "/gettransactions";
    public static String dmtDeleteBeneficiaryUrl = dmtBaseUrl + "/deletebeneficiary";
    public static String dmtInitiateImpsUrl = dmtBaseUrl + "/initiateimps";

    /**
     * Key names; bidKey2 holds the same text bid as bidKey.
     */
    public static String transfererKey = "transferer";
    public static String bidKey2 = "bid";
    public static String beneMobileKey = "benemobile";
    public static String acNameParam = "acname";
    public static String acNoParam = "acno";
    public static String ifscParam2 = "ifsc";
    public static String upiHandleKey = "upihandle";
    public static String latLongKey = "latlong";
    public static String idProofTypeKey = "idprooftype";
    public static String idProofNumberKey = "idproofnumber";
    public static String upiDataKey = "upidata";

    /**
     * Has no initialiser, so it starts false.
     */
    public static boolean featureEnabled2;
    public static String accountNoKey = "accountno";
    public static String beneIdKey = "beneid";
    public static String modeKey = "mode";
    public static String settlementLabel = "Settlement";

    /**
     * These four settlement endpoints build on apiBaseUrl and so follow the siteBaseUrl property.
     */
    public static String addSettlementAccountUrl = apiBaseUrl + "/addsettlementaccount";
    public static String getSettlementAccountsUrl = apiBaseUrl + "/getsettlementaccounts";
    public static String doSettlementUrl = apiBaseUrl + "/dosettlement";
    public static String deleteSettlementAccountUrl = apiBaseUrl + "/deletesettlementaccount";

    /**
     * Three prefixed variants of the settlement endpoints, also built on apiBaseUrl.
     */
    public static String ekoAddSettlementAccountUrl = apiBaseUrl + "/eko_addsettlementaccount";
    public static String ekoGetSettlementAccountsUrl = apiBaseUrl + "/eko_getsettlementaccounts";
    public static String ekoDoSettlementUrl = apiBaseUrl + "/eko_dosettlement";

    /**
     * The order endpoint uses apiBaseUrl, while the handler on the next line sits under
     * /integrations on siteBaseUrl; both follow the property.
     */
    public static String generateOrderRazorpayUrl = apiBaseUrl + "/generatororderrazorpay";
    public static String razorpayHandlerUrl = siteBaseUrl + "/integrations/Razorpay/razorpay.ashx";

    /**
     * Snake_case key names used for the payment result fields.
     */
    public static String razorpayPaymentIdKey = "razorpay_payment_id";
    public static String razorpayOrderIdKey = "razorpay_order_id";
    public static String razorpaySignatureKey = "razorpay_signature";
    /**
     * A bare host with no scheme or slash, held as a literal; it does not follow the siteBaseUrl
     * property.
     */
    public static String siteHostName = "www.rechargehub.example";

    /**
     * Null until assigned.
     */
    public static AnalyticsHelper analyticsHelper = null;
    public static String googlePlaystoreLabel = "Google Playstore";
    public static String trafficChallanLabel = "Traffic\nChallan";

    /**
     * Null until assigned, like the other listener slots.
     */
    public static SessionListener paytmRequest = null;
    public static String paytmAddWalletLabel = "Paytm Add Wallet";
    public static String paytmChargesUrl = apiBaseUrl + "/getpaytmpgcharges";
    /**
     * Ends in ORDERID=, so an order id is appended next; responseParam starts with &, so adding it
     * afterwards starts a second query parameter whose value has to be URL-encoded.
     */
    public static String paytmCallbackUrl = siteBaseUrl + "/integrations/PayTM/callbackpgapp.ashx?ORDERID=";

    public static String responseParam = "&RESPONSE=";
    public static String chargesLabel = "Charges : ";
    /**
     * Lower-case payment mode words that are compared or sent as exact text.
     */
    public static String upiPaymentMode = "upi";
    public static String dcUpiPaymentMode = "dcupi";
    public static String ccWalletPaymentMode = "ccwallet";
    public static String netBankingPaymentMode = "netbanking";
    public static String mainGatewayFundReceivedTitle = "Main Gateway Fund Received Statement";
    public static String dmrGatewayFundReceivedTitle = "DMR Gateway Fund Received Statement";
    public static String appName = "Recharge Hub";
    /**
     * A TTS engine package name plus BCP 47 language tags, which Locale.forLanguageTag turns into
     * a Locale.
     */
    public static String ttsEnginePackage = "com.google.android.tts";
    public static String englishIndiaLocale = "en-IN";
    public static String hindiIndiaLocale = "hi-IN";
    /**
     * Short key names for voice settings and balances.
     */
    public static String enableVoiceKey = "enablev";
    public static String voiceAmountKey = "vamt";
    public static String balanceKey = "balance";
    public static String dmrBalanceKey = "dmrbalance";
    /**
     * notificationTitleKey holds the same text title as titleKey, but the two are separate fields.
     */
    public static String notificationTitleKey = "title";
    public static String notificationBodyKey = "body";
    public static String notificationBgImageKey = "bgimage";

    /**
     * Ends in code=, so a referral code appended becomes that parameter's value.
     */
    public static String referralUrl = siteBaseUrl + "/referrals?code=";
    /**
     * A URL appended after link= sits inside one query parameter, so any ? or & in it has to be
     * percent-encoded to remain part of that value.
     */
    public static String referralLinkPrefix = "https://rechargehub.page.link/?link=";

    /**
     * Null until assigned; every reader shares this one instance.
     */
    public static SessionStore sessionStore;
    public static String vpaTransferUrl = apiBaseUrl + "/vpatransfer";

    /**
     * Built on siteBaseUrl, unlike the other URLs in this group, which use ipaySiteRoot, so only
     * these two follow the property.
     */
    public static String ipayKycInitiateUrl = siteBaseUrl + "/ws/ipaykycv2/initiate";
    public static String ipayKycValidateUrl = siteBaseUrl + "/ws/ipaykycv2/validate";
    /**
     * otpReferenceID is mixed case and has to keep that exact spelling.
     */
    public static String otpReferenceIdKey = "otpReferenceID";
    public static String hashKey = "hash";

    public static String youtubeChannelUrl = "https://www.youtube.com/channel/YOUR_CHANNEL_ID";
    public static String telegramUrl = "https://t.me/RECHARGEHUB";

    public static String facebookUrl = "https://www.facebook.com/rechargehub/";
    public static String instagramUrl = "https://www.instagram.com/rechargehub/";

    /**
     * With no initialiser these start null; dmrNoticeText concatenated while still unset
     * contributes the text null.
     */
    public static SessionListener primaryRequest;
    public static SessionListener secondaryRequest;
    public static SessionListener tertiaryRequest;
    public static SessionListener utilityRequest;
    public static String dmrNoticeText;

    /**
     * Joins siteRootUrl3 with a path that starts with a slash, giving one slash at the join.
     */
    public static String dthCustomerInfoUrl = siteRootUrl3 + "/ws/plansv2/dthcustomerinfowithmobile";

    /**
     * Plain lower-case key names for offer, telephone and operator values.
     */
    public static String offerKey = "offer";
    public static String telKey = "tel";
    public static String operatorKey = "operator";




}
