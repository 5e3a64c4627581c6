package sava.dimitrijevic.crypto.calculator;

public final class R {
  private R() {}
  public static final class anim {
    private anim() {}

    public static int fragment_in = 0x7f01001d;

    public static int fragment_out = 0x7f01001e;

    public static int slide_in_left = 0x7f010032;

    public static int slide_in_right = 0x7f010033;

    public static int slide_out_left = 0x7f010034;

    public static int slide_out_right = 0x7f010035;
  }

  public static final class color {
    private color() {}

    public static int backgroundColor = 0x7f05001d;

    public static int black = 0x7f050022;

    public static int blueDarkGrey = 0x7f050023;

    public static int cardBackgroundColor = 0x7f050030;

    public static int cardinal_red = 0x7f050031;

    public static int colorOnPrimary = 0x7f050036;

    public static int colorOnSurface = 0x7f050037;

    public static int colorPrimary = 0x7f050038;

    public static int converterSelectedBackgroundColor = 0x7f050044;

    public static int customEditTextOutlineColor = 0x7f050045;

    public static int darkGrey = 0x7f050046;

    public static int darkRed = 0x7f050047;

    public static int dominantColorToCheck = 0x7f050072;

    public static int dominantColorToReplace = 0x7f050073;

    public static int errorRed = 0x7f050074;

    public static int green = 0x7f050079;

    public static int green_alpha_50 = 0x7f05007a;

    public static int grey = 0x7f05007b;

    public static int grey_a_50 = 0x7f05007c;

    public static int hintTextColor = 0x7f05007f;

    public static int ic_launcher_background = 0x7f050080;

    public static int iconTintColor = 0x7f050081;

    public static int lightGrey = 0x7f050082;

    public static int light_black = 0x7f050083;

    public static int light_white = 0x7f050084;

    public static int lighter_black = 0x7f050085;

    public static int lighter_white = 0x7f050086;

    public static int orange = 0x7f050315;

    public static int pink = 0x7f050316;

    public static int primaryColorVariant = 0x7f050317;

    public static int red = 0x7f050320;

    public static int red_alpha_50 = 0x7f050321;

    public static int secondaryBackgroundColor = 0x7f050324;

    public static int surfaceDarkGrey = 0x7f050329;

    public static int textColor = 0x7f050330;

    public static int thirdBackgroundColor = 0x7f050331;

    public static int toggle_button_color = 0x7f050332;

    public static int toggle_button_text_color = 0x7f050333;

    public static int toolbarBackgroundColor = 0x7f050334;

    public static int white = 0x7f050337;

    public static int white_a_70 = 0x7f050338;
  }

  public static final class drawable {
    private drawable() {}

    public static int bottom_sheet_background = 0x7f07007b;

    public static int btc = 0x7f07007c;

    public static int color_cursor = 0x7f070085;

    public static int edittext_background = 0x7f07009e;

    public static int gradient_background = 0x7f0700a1;

    public static int ic_arrow_drop_down = 0x7f0700a3;

    public static int ic_back = 0x7f0700a4;

    public static int ic_calculator = 0x7f0700a5;

    public static int ic_change_unit = 0x7f0700a6;

    public static int ic_check = 0x7f0700a7;

    public static int ic_check_edit = 0x7f0700a8;

    public static int ic_coin = 0x7f0700ab;

    public static int ic_coin_gecko = 0x7f0700ac;

    public static int ic_copy = 0x7f0700ad;

    public static int ic_currencies = 0x7f0700ae;

    public static int ic_dark_mode = 0x7f0700af;

    public static int ic_day_mode = 0x7f0700b0;

    public static int ic_delete = 0x7f0700b1;

    public static int ic_dollar_sign = 0x7f0700b2;

    public static int ic_drag = 0x7f0700b3;

    public static int ic_edit = 0x7f0700b4;

    public static int ic_expand_more = 0x7f0700b5;

    public static int ic_history = 0x7f0700b6;

    public static int ic_info = 0x7f0700b7;

    public static int ic_menu = 0x7f0700bc;

    public static int ic_plus = 0x7f0700c1;

    public static int ic_remove = 0x7f0700c2;

    public static int ic_reset = 0x7f0700c3;

    public static int ic_search = 0x7f0700c4;

    public static int ic_wallet = 0x7f0700c6;

    public static int outlined_background_focused = 0x7f07010e;

    public static int outlined_background_normal = 0x7f07010f;
  }

  public static final class font {
    private font() {}

    public static int roboto_light = 0x7f080000;

    public static int roboto_regular = 0x7f080001;
  }

  public static final class id {
    private id() {}

    public static int action_change_unit = 0x7f090038;

    public static int action_default_currency = 0x7f09003b;

    public static int action_delete_wallet_item = 0x7f09003c;

    public static int action_edit_mode = 0x7f09003e;

    public static int action_history = 0x7f09003f;

    public static int action_remove_ads = 0x7f090046;

    public static int action_toggle_dark_mode = 0x7f090048;

    public static int adView = 0x7f09004b;

    public static int ad_banner = 0x7f09004c;

    public static int ad_converter = 0x7f09004d;

    public static int addWalletItemFragment = 0x7f09004f;

    public static int amount_container = 0x7f090056;

    public static int bottomNavigationView = 0x7f090067;

    public static int btnExpand = 0x7f09006e;

    public static int btn_add_transaction = 0x7f09006f;

    public static int btn_buy_type = 0x7f090070;

    public static int btn_calculate = 0x7f090071;

    public static int btn_clear = 0x7f090072;

    public static int btn_copy = 0x7f090073;

    public static int btn_delete = 0x7f090074;

    public static int btn_expand = 0x7f090075;

    public static int btn_fifty_percent = 0x7f090076;

    public static int btn_filter_crypto = 0x7f090077;

    public static int btn_filter_fiat = 0x7f090078;

    public static int btn_move = 0x7f090079;

    public static int btn_sell_type = 0x7f09007a;

    public static int btn_ten_percent = 0x7f09007b;

    public static int btn_two_times = 0x7f09007c;

    public static int calculationHistoryFragment = 0x7f09007e;

    public static int calculation_type_money_group = 0x7f09007f;

    public static int changeContainer = 0x7f090089;

    public static int coinIcon = 0x7f090092;

    public static int coinTitleContainer = 0x7f090093;

    public static int coingecko_container = 0x7f090094;

    public static int coins_fetching_text = 0x7f090095;

    public static int container24hPercentage = 0x7f09009a;

    public static int containerTotalChangePercentage = 0x7f09009b;

    public static int container_addition_buttons = 0x7f09009c;

    public static int container_date = 0x7f09009d;

    public static int container_delete = 0x7f09009e;

    public static int container_prices = 0x7f09009f;

    public static int converterFragment = 0x7f0900a3;

    public static int converter_appbarlayout = 0x7f0900a4;

    public static int converter_drawer_layout = 0x7f0900a5;

    public static int converter_empty_text = 0x7f0900a6;

    public static int converter_navigation_view = 0x7f0900a7;

    public static int converter_toolbar = 0x7f0900a8;

    public static int copy_container = 0x7f0900aa;

    public static int current_price_container = 0x7f0900ae;

    public static int customTitleContainer = 0x7f0900b1;

    public static int divider = 0x7f0900c6;

    public static int et_amount = 0x7f0900da;

    public static int et_current_price = 0x7f0900db;

    public static int et_future_price = 0x7f0900dc;

    public static int et_investment_amount = 0x7f0900dd;

    public static int et_note = 0x7f0900de;

    public static int et_search = 0x7f0900df;

    public static int et_search_field = 0x7f0900e0;

    public static int et_token_value = 0x7f0900e1;

    public static int expanded_container = 0x7f0900e4;

    public static int explanation_container = 0x7f0900e6;

    public static int fab_add_token = 0x7f0900e7;

    public static int fia_container = 0x7f0900e9;

    public static int fields_container = 0x7f0900ea;

    public static int fields_inner_layout = 0x7f0900eb;

    public static int futureInvestmentsFragment = 0x7f0900fb;

    public static int info_container = 0x7f090112;

    public static int information_container = 0x7f090113;

    public static int iv24hChangePercentage = 0x7f090118;

    public static int ivCoinIcon = 0x7f090119;

    public static int ivTotalChangePercentage = 0x7f09011a;

    public static int iv_amount_image = 0x7f09011b;

    public static int iv_coin_symbol = 0x7f09011c;

    public static int iv_copy_success = 0x7f09011d;

    public static int iv_delete = 0x7f09011e;

    public static int iv_gecko = 0x7f09011f;

    public static int iv_info = 0x7f090120;

    public static int iv_token_image = 0x7f090121;

    public static int main_container = 0x7f090132;

    public static int nav_graph = 0x7f09016f;

    public static int nav_host_fragment = 0x7f090170;

    public static int nestedScrollView = 0x7f090179;

    public static int no_internet_text = 0x7f09017c;

    public static int note_container = 0x7f09017f;

    public static int profit_container = 0x7f0901a4;

    public static int root_container = 0x7f0901b0;

    public static int rv_calculation_history = 0x7f0901b4;

    public static int rv_choose_tokens = 0x7f0901b5;

    public static int rv_edit_mode = 0x7f0901b6;

    public static int rv_wallet = 0x7f0901b7;

    public static int rv_wallet_details = 0x7f0901b8;

    public static int scroll_view = 0x7f0901c3;

    public static int switch_dark_mode = 0x7f0901f5;

    public static int toggle_group_currency = 0x7f090219;

    public static int toggle_group_type = 0x7f09021a;

    public static int token_container = 0x7f09021b;

    public static int token_converter = 0x7f09021c;

    public static int topContainer = 0x7f09021e;

    public static int totalContainer = 0x7f090220;

    public static int tv24hChange = 0x7f09022a;

    public static int tv24hChangePercentage = 0x7f09022b;

    public static int tvAmount = 0x7f09022c;

    public static int tvCustomTitle = 0x7f09022d;

    public static int tvInvestmentAmount = 0x7f09022e;

    public static int tvInvestmentAmountTitle = 0x7f09022f;

    public static int tvNote = 0x7f090230;

    public static int tvPricePerCoin = 0x7f090231;

    public static int tvTotal = 0x7f090232;

    public static int tvTotalChange = 0x7f090233;

    public static int tvTotalChangePercentage = 0x7f090234;

    public static int tvTotalTitle = 0x7f090235;

    public static int tvTransactionDate = 0x7f090236;

    public static int tvTransactionType = 0x7f090237;

    public static int tvValue = 0x7f090238;

    public static int tv_amount = 0x7f090239;

    public static int tv_amount_of_coins = 0x7f09023a;

    public static int tv_current_price = 0x7f09023b;

    public static int tv_date = 0x7f09023c;

    public static int tv_explanation = 0x7f09023d;

    public static int tv_future_price = 0x7f09023e;

    public static int tv_future_price_title = 0x7f09023f;

    public static int tv_investment_amount = 0x7f090240;

    public static int tv_investment_amount_title = 0x7f090241;

    public static int tv_multiplied_amount = 0x7f090242;

    public static int tv_no_history = 0x7f090243;

    public static int tv_notes_title = 0x7f090244;

    public static int tv_num_of_coins = 0x7f090245;

    public static int tv_powered_by = 0x7f090246;

    public static int tv_price_at_time = 0x7f090247;

    public static int tv_price_at_time_title = 0x7f090248;

    public static int tv_price_multiplied = 0x7f090249;

    public static int tv_price_multiplied_title = 0x7f09024a;

    public static int tv_price_per_coin_title = 0x7f09024b;

    public static int tv_profit = 0x7f09024c;

    public static int tv_profit_percentage = 0x7f09024d;

    public static int tv_profit_percentage_title = 0x7f09024e;

    public static int tv_profit_text = 0x7f09024f;

    public static int tv_profit_title = 0x7f090250;

    public static int tv_profit_value = 0x7f090251;

    public static int tv_time_created = 0x7f090252;

    public static int tv_token_amount = 0x7f090253;

    public static int tv_token_flag = 0x7f090254;

    public static int tv_token_name = 0x7f090255;

    public static int tv_token_value = 0x7f090256;

    public static int tv_wallet_empty = 0x7f090257;

    public static int valueAmountContainer = 0x7f09025d;

    public static int walletDetails = 0x7f090265;

    public static int walletFragment = 0x7f090266;
  }

  public static final class layout {
    private layout() {}

    public static int action_default_currency_layout = 0x7f0c001c;

    public static int action_switch_layout = 0x7f0c001d;

    public static int activity_main = 0x7f0c001e;

    public static int fragment_add_wallet_transaction = 0x7f0c0032;

    public static int fragment_calculation_history = 0x7f0c0033;

    public static int fragment_choose_token_bottom_sheet = 0x7f0c0034;

    public static int fragment_converter = 0x7f0c0035;

    public static int fragment_future_investment = 0x7f0c0036;

    public static int fragment_wallet = 0x7f0c0037;

    public static int fragment_wallet_details = 0x7f0c0038;

    public static int item_ad_view = 0x7f0c0039;

    public static int item_calculation_history = 0x7f0c003a;

    public static int item_choose_token = 0x7f0c003b;

    public static int item_converter_token = 0x7f0c003c;

    public static int item_edit_token = 0x7f0c003d;

    public static int item_wallet = 0x7f0c003e;

    public static int item_wallet_ad = 0x7f0c003f;

    public static int item_wallet_details = 0x7f0c0040;

    public static int navigation_drawer_header = 0x7f0c0074;
  }

  public static final class menu {
    private menu() {}

    public static int activity_main_drawer = 0x7f0e0000;

    public static int converter_toolbar_menu = 0x7f0e0001;

    public static int future_investments_menu = 0x7f0e0002;

    public static int menu_navigation = 0x7f0e0003;

    public static int wallet_details_menu = 0x7f0e0004;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 0x7f100000;
  }

  public static final class string {
    private string() {}

    public static int add_transaction = 0x7f13001b;

    public static int amount_empty = 0x7f13001c;

    public static int amount_of_coins = 0x7f13001d;

    public static int app_name = 0x7f13001f;

    public static int buy = 0x7f130027;

    public static int buying_amount = 0x7f130028;

    public static int by_deep_script = 0x7f130029;

    public static int ca_coin_name = 0x7f13002a;

    public static int ca_empty_text = 0x7f13002b;

    public static int ca_no_internet_connection = 0x7f13002c;

    public static int ca_num_of_coins = 0x7f13002d;

    public static int ca_search_hint = 0x7f13002e;

    public static int calculate = 0x7f13002f;

    public static int calculator = 0x7f130030;

    public static int calculator_toolbar_title = 0x7f130031;

    public static int cancel = 0x7f130032;

    public static int cha_calculation_deleted = 0x7f130033;

    public static int cha_future_price = 0x7f130034;

    public static int cha_history_empty_text = 0x7f130035;

    public static int cha_investment_amount = 0x7f130036;

    public static int cha_loss = 0x7f130037;

    public static int cha_loss_in_percentage = 0x7f130038;

    public static int cha_number_of_coins = 0x7f130039;

    public static int cha_price_at_time = 0x7f13003a;

    public static int cha_price_multiplied = 0x7f13003b;

    public static int cha_profit = 0x7f13003c;

    public static int cha_profit_in_percentage = 0x7f13003d;

    public static int change_unit = 0x7f13003e;

    public static int clear = 0x7f130042;

    public static int coin_gecko_url = 0x7f130044;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130045;

    public static int cryptocurrency = 0x7f130059;

    public static int current_value = 0x7f13005a;

    public static int default_currency = 0x7f13005b;

    public static int default_currency_format = 0x7f13005c;

    public static int default_value = 0x7f13005d;

    public static int default_web_client_id = 0x7f13005e;

    public static int delete = 0x7f13005f;

    public static int delete_all_transactions_confirmation = 0x7f130060;

    public static int delete_transaction_confirmation = 0x7f130061;

    public static int details = 0x7f130063;

    public static int edit = 0x7f130064;

    public static int fia_amount_of_coins = 0x7f13006d;

    public static int fia_current_price = 0x7f13006e;

    public static int fia_current_price_empty = 0x7f13006f;

    public static int fia_current_price_hint = 0x7f130070;

    public static int fia_error_empty_text = 0x7f130071;

    public static int fia_error_invalid_input_text = 0x7f130072;

    public static int fia_explanation = 0x7f130073;

    public static int fia_fifty_percent = 0x7f130074;

    public static int fia_future_price = 0x7f130075;

    public static int fia_future_price_hint = 0x7f130076;

    public static int fia_investment_amount = 0x7f130077;

    public static int fia_investment_hint = 0x7f130078;

    public static int fia_loss_text = 0x7f130079;

    public static int fia_neutral_text = 0x7f13007a;

    public static int fia_num_of_coins = 0x7f13007b;

    public static int fia_profit_text = 0x7f13007c;

    public static int fia_ten_percent = 0x7f13007d;

    public static int fia_two_times = 0x7f13007e;

    public static int fiat_currency = 0x7f13007f;

    public static int fiat_only_search_hint = 0x7f130080;

    public static int gcm_defaultSenderId = 0x7f130081;

    public static int google_api_key = 0x7f130082;

    public static int google_app_id = 0x7f130083;

    public static int google_crash_reporting_api_key = 0x7f130084;

    public static int google_play_services_unavailable = 0x7f130085;

    public static int google_storage_bucket = 0x7f130086;

    public static int history = 0x7f130088;

    public static int history_toolbar_title = 0x7f130089;

    public static int hour_24 = 0x7f13008a;

    public static int information = 0x7f13008c;

    public static int investment_title = 0x7f13008d;

    public static int loss_format = 0x7f13008f;

    public static int ma_coins_fetching_text = 0x7f1300a0;

    public static int navigation_drawer_close = 0x7f1300fa;

    public static int navigation_drawer_open = 0x7f1300fb;

    public static int note = 0x7f1300fc;

    public static int notes_hint = 0x7f1300fd;

    public static int number_of_coins = 0x7f130101;

    public static int ok = 0x7f130109;

    public static int percentage_format = 0x7f13010f;

    public static int percentage_loss_format = 0x7f130110;

    public static int powered_by_coin_gecko = 0x7f130111;

    public static int press_back_twice = 0x7f130112;

    public static int price_format = 0x7f130113;

    public static int price_format_precision_2 = 0x7f130114;

    public static int price_per_coin = 0x7f130115;

    public static int profit_format = 0x7f130116;

    public static int profit_multiplied_format = 0x7f130117;

    public static int profit_percentage_format = 0x7f130118;

    public static int project_id = 0x7f130119;

    public static int remove_ads = 0x7f13011a;

    public static int sell = 0x7f130126;

    public static int sell_amount = 0x7f130127;

    public static int selling_amount = 0x7f130128;

    public static int set_dark_mode = 0x7f130129;

    public static int set_day_mode = 0x7f13012a;

    public static int token = 0x7f13012e;

    public static int token_amount_format = 0x7f13012f;

    public static int total = 0x7f130130;

    public static int total_value_of = 0x7f130131;

    public static int tv_current_value = 0x7f130132;

    public static int undo = 0x7f130133;

    public static int wa_empty_text = 0x7f130134;

    public static int wallet = 0x7f130135;

    public static int wallet_change_format = 0x7f130136;

    public static int wallet_details_date = 0x7f130137;
  }

  public static final class style {
    private style() {}

    public static int AppBottomSheetDialogTheme = 0x7f14000b;

    public static int AppModalStyle = 0x7f14000c;

    public static int DatePickerStyle = 0x7f140124;

    public static int DatePickerStyle_MaterialCalendar = 0x7f140125;

    public static int EditTextStyle = 0x7f140126;

    public static int IconButton = 0x7f140127;

    public static int MaterialAlertDialog_App = 0x7f140128;

    public static int MaterialCardViewStyle = 0x7f14013d;

    public static int RegularText = 0x7f14014c;

    public static int TextInputStyle = 0x7f140219;

    public static int ThemeOverlay_App_BottomNavigationView = 0x7f140282;

    public static int Theme_CDACrypto = 0x7f140230;

    public static int TimePickerStyle = 0x7f1402f5;

    public static int TimePickerStyle_Clock = 0x7f1402f6;

    public static int TimePickerStyle_MaterialTimePicker = 0x7f1402f7;

    public static int TitleText = 0x7f1402f8;

    public static int ToggleButtonStyle = 0x7f1402f9;

    public static int Widget_App_BottomNavigationView = 0x7f1402fa;

    public static int borderlessButtonStyle = 0x7f140474;
  }
}
