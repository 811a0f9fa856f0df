/*
 * Holds a result flag and packageFirst, the single package entry with its version name, size,
 * change notes and download address.
 */
package com.selrivia.ledong.tiyu.bean;

/**
 * Reply of package-view: the latest app package, offered as an update on the home tab.
 */
public class PackageView {

    private boolean result;
    private PackageFirstBean packageFirst;

    public boolean isResult() {
        return result;
    }

    public PackageFirstBean getPackageFirst() {
        return packageFirst;
    }

    public static class PackageFirstBean {

        /**
         * All four package fields are text, including the version and the size, so comparing
         * versions or sizes is left to the caller after parsing.
         */
        private String version_name;
        private String apk_size;
        private String modify_content;
        private String download_url;

        public String getVersion_name() {
            return version_name;
        }

        public String getApk_size() {
            return apk_size;
        }

        public String getModify_content() {
            return modify_content;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
