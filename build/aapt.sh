#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes), rewrites the three things in their res/ that aapt v1 rejects, and packages
# src/main/res with them: R.java for the app and every library package, and the resource apk
# and test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/symbols $T/assets

packages=()
resdirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    case "$name" in refresh-*)  # published without jetifier: rewrite android.support names to androidx
      python3 build/jetify.py "$dir/classes.jar" "$dir/classes-x.jar" && mv "$dir/classes-x.jar" "$dir/classes.jar";;
    esac
    if [ -f "$dir/classes.jar" ]; then (cd $T/classes && unzip -qo "../../$dir/classes.jar"); fi
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo "../../$j"); done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr )format="[^"]*"\s+(name="android:[^"]*")#\1\2#g'
      ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir/res" 2>/dev/null | sed 's#@+id/##' | sort -u || true)
      if [ -n "$ids" ]; then
        mkdir -p "$dir/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done
          echo '</resources>'; } > "$dir/res/values/aar_ids.xml"
      fi
    fi
    touch "$dir/.done"
  fi
  pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.renrorex.ims' | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J $T/generated-sources/r --output-text-symbols $T/symbols \
  -F $T/resources.ap_
# every resource number the code uses must land on the resource pinned for it (build/res-gen.py pins them)
python3 build/res_check.py $T/symbols/R.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.renrorex.ims
EOF
