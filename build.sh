#!/bin/sh -e
# Builds the app, links its resources under the ids of R.java with aapt and runs the test.
mvn -q test-compile
mkdir -p target/res/values
awk 'BEGIN{print "<resources>"} / class /{t=$5} /static int/{sub(";","",$6); print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6 "\"/>"
 if (t=="id") print "<item type=\"id\" name=\"" $4 "\"/>"} END{print "</resources>"}' src/main/java/com/ralnerex/science13521/R.java >target/res/values/public.xml
m=~/.m2/repository
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay \
 -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar -F target/app.ap_
cd target/test-classes && unzip -p $m/androidx/test/monitor/*/monitor-*.aar classes.jar | jar x && cd ../..
mvn test "$@"
