/*
 * Keeps the app's loaded lists in static fields, so every screen and request in the process sees
 * the same data. Requests replace or fill these lists, and adapters read them. An adapter that
 * captured a list before a request replaced it keeps showing the old rows.
 */
package app.core.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ServiceModels.ApiResponse;
import app.core.model.ItemModel;
import app.model.Notice;
import app.model.ServiceResponse;
import app.wallet.model.SliderImage;
import app.wallet.model.TransactionItem;

/** Data the requests parse and the screens show, shared for the app's lifetime. */
public class AppData {
    public static List<Notice> noticeList = new ArrayList<>();
    public static List<TransactionItem> lastTransactions = new ArrayList<>();
    public static List<SliderImage> topBanners = new ArrayList<>();
    public static List<SliderImage> bottomBanners = new ArrayList<>();
    public static List<ApiResponse> users = new ArrayList<>();
    public static List<ApiResponse> reports = new ArrayList<>();
    public static final int MAIN_TYPE = 0;
    public static final int DMR_TYPE = 1;
    /** The rows of the last transaction history answer of each type (MAIN_TYPE, DMR_TYPE). */
    public static final List<List<ServiceResponse>> transactions = Arrays.asList(new ArrayList<>(), new ArrayList<>());
    public static List<ItemModel> reportList = new ArrayList<>();
    public static List<ItemModel> fundTransferList = new ArrayList<>();
}
