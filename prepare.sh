#!/bin/bash
# Copies the sources that are in the build, unzips each library's classes onto the classpath and
# makes R for the app and its libraries with Debian's aapt, which also packs src/main/assets.
set -e
T=target
rm -rf $T/src-main; mkdir -p $T/src-main $T/generated-sources/r $T/classes $T/test-classes
cp -r src/main/java/. $T/src-main/
(cd $T/src-main && grep -v '^\s*\(#\|$\)' ../../build-excludes.txt | xargs -r rm -f)
S=(); P=()
for f in $T/aar-test/*.aar; do
  n=$(basename $f); d=$T/aar/${n%.aar}; out=$T/classes
  [ -f $T/aar/$n ] || out=$T/test-classes
  if [ ! -f $d/.done ]; then
    mkdir -p $d; unzip -qo $f 'classes.jar' 'AndroidManifest.xml' 'res/*' -d $d 2>/dev/null || true
    [ -f $d/classes.jar ] && { unzip -qqo $d/classes.jar -d $out -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]; }
    # aapt 1 reads neither <id/> tags nor a format on an android: attribute
    [ -d $d/res/values ] && sed -i -E 's|<id name="([^"]*)"/>|<item name="\1" type="id"/>|; s|<attr format="[^"]*" name="android:|<attr name="android:|; /<attr name="android:lStar"\/>/d' $d/res/values/*.xml
    touch $d/.done
  fi
  [ -d $d/res ] && S+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && P+=($p)
done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${S[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
