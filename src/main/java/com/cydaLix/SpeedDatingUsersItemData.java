package com.cydaLix;

/**
 * One waiting user of the quick-match list, as the hub sends it (JSON array of these).
 */
public class SpeedDatingUsersItemData {
    public String userid;
    public String nickname;
    public String headportrait;
    /** "1" voice, "2" video. */
    public String roomtype;
    public int age;
    public int height;
    public String jobs;
    public String cityName;

    @Override
    public String toString() {
        return "SpeedDatingUsersItemData{" + userid + "," + nickname + "," + roomtype + "}";
    }
}
