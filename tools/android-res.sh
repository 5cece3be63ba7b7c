#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), from the project dir, after copy-dependencies put the AARs in target/aar.
#  1. classes.jar (+ libs/*.jar) of every AAR -> target/classes, so javac, kotlinc and surefire see them
#  2. aapt: app res + every AAR's res -> target/resources.ap_ and R.java for the app and each AAR package
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
APP_PKG=$1
EXTRA_PKGS=${2:-}   # further R packages that the code imports, ':'-joined
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian package android-framework-res (API 29)
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "need: apt-get install aapt android-framework-res unzip" >&2; exit 1; }

# the AARs are unpacked once per clean build (a stamp marks it), so repeated builds only re-run aapt
STAMP=$T/aar-x/.unpacked
[ -f "$STAMP" ] && [ -d "$T/classes/androidx" ] || rm -rf "$T/aar-x"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -f "$STAMP" ]; then
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
    done
    if [ -d "$d/res" ]; then python3 "$(dirname "$0")/aar-res-fix.py" "$d/res"; fi   # aapt 1 + API 29 framework-res quirks, see there
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
touch "$STAMP"
extra=$(printf '%s\n' "${pkgs[@]}" ${EXTRA_PKGS//:/ } | grep -vx "$APP_PKG" | sort -u | paste -sd:)

# aapt runs again only when the app's resources, manifest, assets or the set of AARs changed
if [ -f "$T/resources.ap_" ] && [ -d "$T/generated-sources/r" ] && \
   [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets "$T/aar" -newer "$T/resources.ap_" 2>/dev/null | head -1)" ]; then
  SKIP_AAPT=1
fi
rm -rf "$T/r-new"; mkdir -p "$T/r-new"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
[ -n "${SKIP_AAPT:-}" ] || aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/r-new" -F "$T/resources.ap_" \
  --extra-packages "$extra"

# the styleable entry android:lStar was dropped above; androidx.core reads R.styleable.ColorStateListItem_android_lStar,
# so alias it to the library's own lStar attr (same meaning) in every R class
find "$T/r-new" -name R.java -exec sed -i -E 's/^(\s*public static (final )?int (\w+)_lStar\s*=\s*([0-9]+);)/\1 public static final int \3_android_lStar=\4;/' {} +

# only changed R classes are replaced, so that compile-r skips them when nothing changed
if [ -z "${SKIP_AAPT:-}" ] && ! diff -rq "$T/r-new" "$T/generated-sources/r" >/dev/null 2>&1; then
  rm -rf "$T/generated-sources/r"; mv "$T/r-new" "$T/generated-sources/r"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#pkgs[@]} AAR R packages, $(find "$T/generated-sources/r" -name R.java | wc -l) R.java files"
