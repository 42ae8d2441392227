package unnamed

/** The app filter's list: the apps already chosen, then the others. */
data class AppListResult(val checkedApps: List<AppEntry>, val uncheckedApps: List<AppEntry>)
