#!/bin/bash
# Unpacks the AARs (classes for javac and the tests, res/ for aapt) and makes R with Debian's aapt.
set -e
T=${1:-target}; mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=""; P=""
for f in $T/aars/*.aar; do d=${f%.aar}; mkdir -p $d; unzip -qo $f -d $d; done
for d in $T/aars/*/; do
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo $d/classes.jar -x 'META-INF/*')
  if [ -d $d/res ] && [ -f $d/AndroidManifest.xml ]; then S="$S -S $d/res"; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); P="$P:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${P#:}:com.king.zxing -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.elbevex.user
P
