/*
 * Top level of the reply from WpApi.getSettings: plain category names, an integer app version, the
 * list of SettingsCategory sections, and an update title.
 */
package app.model.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class for Deserializing a Settings JSON Response
 */
public class SettingsResponse {

    @SerializedName("categories")
    public List<String> categories;

    @SerializedName("app_version")
    public int appVersion;

    @SerializedName("sections")
    public List<SettingsCategory> sections;

    @SerializedName("update_title")
    public String updateTitle;

    public SettingsResponse(){

    }
}
