#!/usr/bin/env bash
# Build step run by Maven in `initialize`: unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, makes R and the resource apk with aapt, and writes the
# config through which Robolectric finds them.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=""
unpack() { # aar, classes dir
  local d="$T/aar/$(echo "${1#$T/}" | tr / _)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    # 11: a jar that holds nothing outside META-INF
    [ ! -f "$j" ] || unzip -qo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
  done
  AAR_DIR="$d"
}
for a in $(find "$T/aars" -name '*.aar' | sort); do
  unpack "$a" "$T/classes"
  [ -d "$AAR_DIR/res" ] && res+=(-S "$AAR_DIR/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$AAR_DIR/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
for a in $(find "$T/test-aars" -name '*.aar' 2>/dev/null | sort); do
  unpack "$a" "$T/test-classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J "$T/generated-sources/r" --extra-packages "${pkgs#:}" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.beldador\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" \
  > "$T/test-classes/com/android/tools/test_config.properties"
