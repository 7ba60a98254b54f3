#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to target/aars.
# 1) aapt: R.java for the app and every AAR package + resources apk for Robolectric (binary mode)
# 2) every AAR's classes.jar (and libs/*.jar) -> target/classes, so compile and test class paths see them
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/generated-sources/r $T/classes $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
res=(-S src/main/res); pkgs=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
done
# androidx.core (pulled in by ccp 2.7.0) re-declares 3 enum attrs of support-compat 28; aapt 1 rejects
# that ("already defined with incompatible format"), so turn androidx.core's copies into plain references
perl -0pi -e 's{<attr (?:format="\w+" )?name="(fontProviderFetchStrategy|fontProviderFetchTimeout|fontStyle)">.*?</attr>}{<attr name="$1"/>}gs' \
  $T/aars/androidx.core.core-*/res/values/values.xml
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
# the app's Manifest class (its C2D_MESSAGE permission name) is kept in src/main/java
rm -f $T/generated-sources/r/app/autoclick/upclicks/com/autoclick/Manifest.java
