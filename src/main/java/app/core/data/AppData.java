package app.core.data;

import java.util.ArrayList;
import java.util.List;

import app.ServiceModels.ApiResponse;
import app.model.Notice;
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
}
