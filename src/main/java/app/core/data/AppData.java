package app.core.data;

import java.util.ArrayList;
import java.util.List;

import app.core.model.ItemModel;
import app.model.Notice;

/** Data the requests parse and the screens show, shared for the app's lifetime. */
public class AppData {
    public static List<Notice> noticeList = new ArrayList<>();
    public static List<ItemModel> reportList = new ArrayList<>();
    public static List<ItemModel> fundTransferList = new ArrayList<>();
}
