#!/usr/bin/env bash
# Called by maven-antrun-plugin:  aar.sh <main|test> <basedir> <build dir>
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar/<set>/<repo layout>/x.aar
#     into a sibling directory x/ (classes.jar, libs/, res/, R.txt, AndroidManifest.xml);
#     antrun then unzips classes.jar + libs/*.jar into target/(test-)classes.
#  2. (main only) runs aapt: target/generated-sources/r/**/R.java for the app and every AAR package
#     with resources, and target/resources.ap_ (binary resources for Robolectric).
set -euo pipefail
SET=$1; B=$2; T=$3
for aar in $(find "$T/aar/$SET" -name '*.aar' | sort); do
  d=${aar%.aar}
  [ -d "$d" ] && continue
  mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$d"; else (cd "$d" && jar xf "$aar"); fi  # jar: ~8x slower
  # aapt (v1) does not know aapt2's <id name="x"/> shorthand
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name=("[^"]*")[[:space:]]*\/>/<item type="id" name=\1\/>/g' {} +
done
[ "$SET" = main ] || exit 0

FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "aar.sh: need Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }
# Framework attrs newer than API 29 (e.g. android:lStar, API 31) that AAR styleables declare are
# unknown to aapt with the API 29 framework-res. Rename <attr name="android:X"/> to an app attr
# "android_X" (declared once below): the generated R field keeps its name
# (Styleable_android_X), so library code that reads it still links; it just never matches.
COMPAT="$T/aapt-compat/res/values"; mkdir -p "$COMPAT"
aapt dump resources "$FW" 2>/dev/null | grep -o 'android:attr/[A-Za-z0-9_]*' | sed 's|android:attr/||' | sort -u > "$T/aapt-compat/fw-attrs.txt"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  # (matches android_X too, so an incremental build with already-patched AARs keeps the declaration)
  for x in $(grep -rhoE '<attr name="android[:_][A-Za-z0-9_]+"' "$T/aar/main" --include='*.xml' | sed -E 's/.*android[:_]([A-Za-z0-9_]+)"/\1/' | sort -u); do
    grep -qx "$x" "$T/aapt-compat/fw-attrs.txt" && continue
    echo "aar.sh: framework attr android:$x is newer than API 29 -> app attr android_$x" >&2
    grep -rlE "<attr name=\"android:$x\"" "$T/aar/main" --include='*.xml' | xargs -r sed -i -E "s/<attr name=\"android:$x\"/<attr name=\"android_$x\"/g" || true
    echo "<attr name=\"android_$x\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
  done
  echo '</resources>'; } > "$COMPAT/compat_attrs.xml"
RES=(-S "$B/src/main/res" -S "$T/aapt-compat/res"); PKGS=()
for m in $(find "$T/aar/main" -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  [ -s "$d/R.txt" ] && PKGS+=("$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$T/generated-sources/r"
echo "aar.sh: aapt: $(( ${#RES[@]} / 2 )) res dirs, R for the app + ${#PKGS[@]} AAR packages"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" "${RES[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
