#!/usr/bin/env bash
# Android part of the Maven build (run by the pom in generate-sources):
# unpacks the library AARs that Maven copied to target/aars, puts each classes.jar's
# classes into target/classes so that javac and the tests see them, and runs Debian's
# aapt over the app's res/ and the libraries' res/ to make R for the app and for each
# library package, and the resource apk that Robolectric's binary resource mode reads.
set -euo pipefail
base=$1
framework=${2:-/usr/share/android-framework-res/framework-res.apk}
t=$base/target
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/generated-test-resources/com/android/tools"
res_args=() packages=()
for aar in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes" -x "META-INF/*" > /dev/null; fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -I "$framework" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.eltelix.client
PROPS
