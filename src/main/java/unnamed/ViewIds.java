/*
 * Collects view id integers under one class so code such as the multi-select view holder can look
 * views up by name. Most values are integer literals written into this source; nine of them
 * instead read from the generated R.id class, so they take whatever id the resource build assigns
 * to those views. Names run in ASCII order, with every capitalized name before the lowercase ones.
 */
package unnamed;

import com.cloudinjecu.R;

/**
 * Declared final so it cannot be subclassed; it holds only static int constants.
 */
public final class ViewIds {

  /**
   * A literal id finds a view only when it equals the id that view carries in the resource table
   * the app is built with; findViewById returns null otherwise.
   */
  public static final int ChartRectBuilder = 2131296260;

  public static final int CircleBuilder = 2131296261;

  public static final int ClockBuilder = 2131296262;

  public static final int DoubleCircleBuilder = 2131296263;

  public static final int ElasticBallBuilder = 2131296264;

  public static final int FixedBehind = 2131296266;

  public static final int FixedFront = 2131296267;

  public static final int InfectionBallBuilder = 2131296268;

  public static final int IntertwineBuilder = 2131296269;

  public static final int LeafBuilder = 2131296270;

  public static final int MatchLayout = 2131296272;

  public static final int MusicPathBuilder = 2131296273;

  public static final int PacManBuilder = 2131296275;

  public static final int RotateCircleBuilder = 2131296276;

  public static final int Scale = 2131296282;

  public static final int SearchPathBuilder = 2131296283;

  public static final int SingleCircleBuilder = 2131296284;

  public static final int SnakeCircleBuilder = 2131296285;

  public static final int StairsPathBuilder = 2131296286;

  public static final int StairsRectBuilder = 2131296287;

  public static final int StarBuilder = 2131296288;

  public static final int TextBuilder = 2131296291;

  public static final int Translate = 2131296292;

  /**
   * Lowercase names begin here, after all the capitalized ones, which keeps the ASCII order.
   */
  public static final int action0 = 2131296327;

  public static final int action_bar = 2131296328;

  public static final int action_bar_activity_content = 2131296329;

  public static final int action_bar_container = 2131296330;

  public static final int action_bar_root = 2131296331;

  public static final int action_bar_spinner = 2131296332;

  public static final int action_bar_subtitle = 2131296333;

  public static final int action_bar_title = 2131296334;

  public static final int action_container = 2131296335;

  public static final int action_context_bar = 2131296336;

  public static final int action_divider = 2131296337;

  public static final int action_image = 2131296338;

  public static final int action_menu_divider = 2131296339;

  public static final int action_menu_presenter = 2131296340;

  public static final int action_mode_bar = 2131296341;

  public static final int action_mode_bar_stub = 2131296342;

  public static final int action_mode_close_button = 2131296343;

  public static final int action_text = 2131296344;

  /**
   * This is the first of the nine entries that read their value from R.id instead of a literal.
   */
  public static final int action_toolbar_bar = R.id.action_toolbar_bar;

  public static final int actions = 2131296346;

  public static final int activity_chooser_view_content = 2131296347;

  public static final int add = 2131296348;

  public static final int alertTitle = 2131296349;

  public static final int all = 2131296351;

  public static final int always = 2131296352;

  public static final int async = 2131296356;

  public static final int auto = 2131296357;

  public static final int blocking = 2131296365;

  public static final int bottom = 2131296366;

  public static final int buttonPanel = 2131296376;

  public static final int cancel_action = 2131296377;

  public static final int cb_select = 2131296379;

  public static final int center = 2131296380;

  public static final int checkbox = 2131296385;

  /**
   * Read from R.id, like action_toolbar_bar above.
   */
  public static final int childPage = R.id.childPage;

  public static final int chronometer = 2131296393;

  public static final int circle = 2131296394;

  /**
   * MultiSelectAdapter's view holder uses this to find the checkbox inside item_multiple_select;
   * it is read from R.id, so it takes the value the resource build assigned.
   */
  public static final int ck_multiple = R.id.ck_multiple;

  public static final int click = 2131296398;

  public static final int container = 2131296404;

  public static final int content = 2131296405;

  public static final int contentPanel = 2131296406;

  public static final int coordinator = 2131296408;

  public static final int custom = 2131296412;

  public static final int customPanel = 2131296413;

  public static final int decor_content_parent = 2131296418;

  public static final int default_activity_button = 2131296419;

  public static final int design_bottom_sheet = 2131296421;

  public static final int design_menu_item_action_area = 2131296422;

  public static final int design_menu_item_action_area_stub = 2131296423;

  public static final int design_menu_item_text = 2131296424;

  public static final int design_navigation_view = 2131296425;

  public static final int ease = 2131296441;

  public static final int edit_query = 2131296454;

  public static final int end = 2131296459;

  public static final int end_padder = 2131296461;

  public static final int expand_activities_button = 2131296465;

  public static final int expanded_menu = 2131296466;

  public static final int fill = 2131296468;

  public static final int filled = 2131296471;

  public static final int fixed = 2131296473;

  /**
   * This id finds the frame in item_multiple_select that receives each item view; it is also read
   * from R.id.
   */
  public static final int fl_multiple = R.id.fl_multiple;

  public static final int forever = 2131296477;

  public static final int framework_root = 2131296478;

  public static final int ghost_view = 2131296479;

  public static final int glide_custom_view_target_tag = 2131296481;

  public static final int group_divider = 2131296485;

  public static final int header = 2131296488;

  public static final int home = 2131296491;

  public static final int icon = 2131296494;

  public static final int icon_group = 2131296495;

  public static final int im_empty = 2131296499;

  public static final int im_image = 2131296501;

  public static final int image = 2131296502;

  public static final int info = 2131296505;

  public static final int italic = 2131296508;

  public static final int item_touch_helper_previous_elevation = 2131296514;

  /**
   * This entry and the next two are read from R.id rather than written as literals.
   */
  public static final int iv_toolbar_back = R.id.iv_toolbar_back;

  public static final int iv_toolbar_right_img = R.id.iv_toolbar_right_img;

  public static final int iv_toolbar_search_img = R.id.iv_toolbar_search_img;

  public static final int labeled = 2131296523;

  public static final int largeLabel = 2131296524;

  public static final int lay_framelayout = 2131296525;

  public static final int left = 2131296527;

  /**
   * Read from R.id; its literal neighbors left and line do not change with the resource build.
   */
  public static final int left_toolbar_title = R.id.left_toolbar_title;

  public static final int line = 2131296530;

  public static final int line1 = 2131296531;

  public static final int line3 = 2131296532;

  public static final int listMode = 2131296534;

  public static final int list_item = 2131296535;

  public static final int loading = 2131296539;

  public static final int longClick = 2131296540;

  public static final int masked = 2131296542;

  public static final int media_actions = 2131296562;

  public static final int message = 2131296575;

  public static final int mini = 2131296577;

  public static final int mtrl_child_content_container = 2131296595;

  public static final int mtrl_internal_children_alpha_tag = 2131296596;

  public static final int multiply = 2131296608;

  public static final int navigation_header_container = 2131296612;

  public static final int none = 2131296615;

  public static final int normal = 2131296616;

  public static final int notification_background = 2131296617;

  public static final int notification_main_column = 2131296618;

  public static final int notification_main_column_container = 2131296619;

  public static final int outline = 2131296622;

  public static final int parallax = 2131296625;

  public static final int parentPanel = 2131296627;

  public static final int parent_matrix = 2131296629;

  public static final int pin = 2131296635;

  public static final int press = 2131296638;

  public static final int progress_circular = 2131296640;

  public static final int progress_horizontal = 2131296641;

  public static final int radio = 2131296643;

  public static final int recycler_view = 2131296646;

  public static final int right = 2131296649;

  public static final int right_icon = 2131296651;

  public static final int right_side = 2131296652;

  public static final int ripple = 2131296653;

  public static final int root = 2131296654;

  public static final int save_non_transition_alpha = 2131296657;

  public static final int screen = 2131296661;

  public static final int scrollIndicatorDown = 2131296663;

  public static final int scrollIndicatorUp = 2131296664;

  public static final int scrollView = 2131296665;

  public static final int scrollable = 2131296666;

  public static final int search_badge = 2131296667;

  public static final int search_bar = 2131296668;

  public static final int search_button = 2131296669;

  public static final int search_close_btn = 2131296670;

  public static final int search_edit_frame = 2131296671;

  public static final int search_go_btn = 2131296672;

  public static final int search_mag_icon = 2131296673;

  public static final int search_plate = 2131296674;

  public static final int search_src_text = 2131296675;

  public static final int search_voice_btn = 2131296676;

  public static final int select_dialog_listview = 2131296677;

  public static final int selected = 2131296678;

  public static final int shortcut = 2131296680;

  public static final int slide = 2131296686;

  public static final int smallLabel = 2131296687;

  public static final int snackbar_action = 2131296688;

  public static final int snackbar_text = 2131296689;

  public static final int spacer = 2131296692;

  public static final int split_action_bar = 2131296694;

  public static final int src_atop = 2131296698;

  public static final int src_in = 2131296699;

  public static final int src_over = 2131296700;

  public static final int start = 2131296702;

  public static final int status_bar_latest_event_content = 2131296708;

  public static final int status_holder = 2131296709;

  public static final int statusbarutil_fake_status_bar_view = 2131296710;

  public static final int statusbarutil_translucent_view = 2131296711;

  public static final int stretch = 2131296713;

  public static final int submenuarrow = 2131296714;

  public static final int submit_area = 2131296715;

  public static final int swipe = 2131296716;

  public static final int tabMode = 2131296720;

  public static final int tag_recycler_holder = 2131296725;

  public static final int tag_transition_group = 2131296727;

  public static final int tag_unhandled_key_event_manager = 2131296728;

  public static final int tag_unhandled_key_listeners = 2131296729;

  public static final int text = 2131296734;

  public static final int text2 = 2131296735;

  public static final int textSpacerNoButtons = 2131296737;

  public static final int textSpacerNoTitle = 2131296738;

  public static final int textinput_counter = 2131296746;

  public static final int textinput_error = 2131296747;

  public static final int textinput_helper_text = 2131296748;

  public static final int time = 2131296752;

  public static final int title = 2131296753;

  public static final int titleDividerNoCustom = 2131296754;

  public static final int title_template = 2131296755;

  public static final int toolbar = 2131296758;

  /**
   * This is the last of the nine R.id entries; every entry after it is a literal.
   */
  public static final int toolbar_title = R.id.toolbar_title;

  public static final int top = 2131296761;

  public static final int topPanel = 2131296762;

  public static final int touch_outside = 2131296763;

  public static final int transition_current_scene = 2131296766;

  public static final int transition_layout_save = 2131296767;

  public static final int transition_position = 2131296768;

  public static final int transition_scene_layoutid_cache = 2131296769;

  public static final int transition_transform = 2131296770;

  public static final int tv_title = 2131296783;

  public static final int txt_empty = 2131296789;

  public static final int uniform = 2131296792;

  public static final int unlabeled = 2131296793;

  public static final int up = 2131296794;

  public static final int view_offset_helper = 2131296797;

  public static final int view_shade = 2131296798;

  public static final int visible = 2131296799;

  public static final int wrap_content = 2131296803;

  public static final int z_custom_text_view = 2131296804;

  public static final int z_loading = 2131296805;

  public static final int z_loading_view = 2131296806;

  /**
   * This is the final entry; adding new ids in name order keeps the list sorted.
   */
  public static final int z_text_view = 2131296807;
}
