#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources.
#  1. explodes target/aar/{main,test}/*.aar into target/aar/{main,test}/<name>/
#     and their classes.jar + libs/*.jar into target/classes (main) / target/test-classes (test);
#  2. runs Debian's aapt over src/main/res + every main AAR's res/:
#     R.java for the app package and the app's other R packages (--extra-packages), slim R classes
#     for every AAR package (LibraryRGen.java)               -> target/generated-sources/r
#     binary resource table + compiled XML + assets   -> target/resources.ap_
# usage: android-prep.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -euo pipefail
BASE=$1; TARGET=$2; FW=$3
command -v aapt  >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

explode() {  # $1 = dir with *.aar, $2 = class output dir
  local dir=$1 classes=$2 aar x j
  mkdir -p "$classes"
  shopt -s nullglob
  for aar in "$dir"/*.aar; do
    x=${aar%.aar}
    if [ ! -f "$x/.stamp" ] || [ "$aar" -nt "$x/.stamp" ]; then
      rm -rf "$x"; mkdir -p "$x"
      unzip -q -o "$aar" -d "$x"
      # make newer AAR resources digestible for the old aapt:
      #  - <attr format="float" name="android:alpha"/> inside <declare-styleable> (constraintlayout 2.x)
      #    -> 'Attribute "android:alpha" has already been defined': drop the format of android: attrs
      #  - <id name="x"/> (lifecycle 2.3+, savedstate 1.1+) -> 'Found tag id where item is expected'
      if [ -d "$x/res" ]; then
        find "$x/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
          -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        #  - android:foo="@id/x" before x is declared with @+id (material 1.3 layouts)
        #    -> 'No resource found that matches the given name': reference it as "@+id/x"
        find "$x/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      for j in "$x"/classes.jar "$x"/libs/*.jar; do
        # keep META-INF: *.kotlin_module files and services/ are needed from Kotlin/ServiceLoader libraries
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
      done
      touch "$x/.stamp"
    fi
  done
  shopt -u nullglob
}
explode "$TARGET/aar/main" "$TARGET/classes"
explode "$TARGET/aar/test" "$TARGET/test-classes"
# SmartRefreshLayout 2.x and ARouter are built against the support library: jetify their classes
"${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}/bin/java" \
  "$BASE/build/Jetify.java" "$TARGET/classes/com/scwang" "$TARGET/classes/com/alibaba/android/arouter"

res_args=(-S "$BASE/src/main/res")          # app first: the first -S wins on duplicates
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
for d in "$TARGET"/aar/main/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
done

out_r="$TARGET/generated-sources/r"
rm -rf "$out_r"; mkdir -p "$out_r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages com.sydatra.ssclub:com.netease.nim.uikit:com.sunfusheng.glideimageview \
  -J "$out_r" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"
# R classes for the AAR packages (androidx.appcompat.R, ...): only each AAR's own symbols (its R.txt),
# with the app table's final values; aapt --extra-packages would copy the whole table into each.
"${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}/bin/java" \
  "$BASE/build/LibraryRGen.java" "$TARGET/R.txt" "$TARGET/aar/main" "$out_r"
echo "android-prep: $(find "$out_r" -name R.java | wc -l) R.java files ($(find "$out_r" -name R.java -exec cat {} + | wc -l) lines), resources.ap_ $(stat -c %s "$TARGET/resources.ap_") bytes"
