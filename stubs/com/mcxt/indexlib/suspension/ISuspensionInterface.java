// Stand-in for the index-bar/city-list library com.mcxt.indexlib (suspension.ISuspensionInterface):
// what a list item tells SuspensionDecoration about the group title above it.
package com.mcxt.indexlib.suspension;

public interface ISuspensionInterface {
    /** Whether this item belongs to a group that gets a title. */
    boolean isShowSuspension();

    /** The group title; a title is drawn above the first item of each run of equal tags. */
    String getSuspensionTag();
}
