#!/usr/bin/env bash
# Android build steps Maven cannot do by itself. Called by the pom (exec-maven-plugin, generate-sources).
#  1. unpack every AAR (copied to target/aar-files by dependency:copy-dependencies) to target/aars/<name>/
#  2. extract each AAR's classes.jar and libs/*.jar into target/classes (on compile + test class paths)
#  3. aapt: merge app + library res/, generate R.java for pk.com.onic and every library package,
#     write the binary resource apk target/resources.ap_
#  4. write com/android/tools/test_config.properties for Robolectric
#  0 (first): copy the sources to compile to target/src (see below)
# Args: <basedir> <build dir>
set -euo pipefail
BASE=$1; T=$2
AARF=$T/aar-files; AARS=$T/aars; CLASSES=$T/classes
OUT=$T/generated-sources/r
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=pk.com.onic
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# 0. sources to compile: src/main/java and the SDK stand-ins in stubs/sdk, less the files listed in
#    build-excludes.txt (one path a line, relative to src/main/java; '#' starts a comment)
SRC=$T/src
rm -rf "$SRC"; mkdir -p "$SRC"
cp -a "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs/sdk" ] && cp -a "$BASE/stubs/sdk/." "$SRC/"
if [ -f "$BASE/build-excludes.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/build-excludes.txt" | { grep -v '^$' || true; } | (cd "$SRC" && xargs -r rm -f --)
fi

# 1+2. unpack AARs (only new or changed ones), drop stale ones
mkdir -p "$AARS" "$CLASSES"
for d in "$AARS"/*/; do [ -d "$d" ] || continue; n=$(basename "$d"); [ -f "$AARF/$n.aar" ] || rm -rf "$d"; done
for f in "$AARF"/*.aar; do
  n=$(basename "$f" .aar); d=$AARS/$n
  if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt (v1) dialect fixes for resources written for aapt2:
    #  <id name="x"/>  ->  <item type="id" name="x"/>
    #  <attr format="..." name="android:x"/> inside declare-styleable: drop the format (aapt2 ignores it)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
      #  forward references to ids in layouts (@id/x defined later in the file): @id/ -> @+id/
      find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$d/.stamp"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 2>/dev/null
  done
done

# 3. resources
rm -rf "$OUT"; mkdir -p "$OUT"
res=(); pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  # a library whose R.txt is non-empty has code that may reference <its package>.R at run time
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
echo "aapt: $(( ${#res[@]} / 2 )) library res dirs; R classes for: $extra"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res[@]}" \
  --extra-packages "$extra" \
  -I "$FW" -J "$OUT" -F "$T/resources.ap_"

# 4. Robolectric (binary resources mode) reads this file from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
