#!/usr/bin/env bash
# Unpacks the AARs onto the class path and makes R for the app and each library with aapt (see README).
set -euo pipefail
base=$1; out=$2; aar=$out/aar; gen=$out/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$gen" "$out/test-classes/com/android/tools"
rm -rf "$aar"; mkdir -p "$aar"
res_args=(); pkgs=()
for f in "$out"/aars/*.aar; do
  d=$aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do       # library classes -> target/classes
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$out/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1: <attr name="android:x" format=".."/> inside declare-styleable = "already defined" (constraintlayout 2.x)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    res_args+=(-S "$d/res")
  fi
  # a library with a non-empty R.txt references its own <package>.R
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -rf "$out/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -f "$out/resources.ap_"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=br.com.bridatra.sgmbusiness
PROPS
